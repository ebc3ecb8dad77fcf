package com.obritra.android.movetovsmart.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.nio.charset.StandardCharsets

object QrCodeGenerator {
    /**
     * Encode the given contents into a Bitmap object representing a QR Code.
     * @param size the height and length (in pixels) of the QRCode to generate
     * @throws WriterException
     * @throws IllegalArgumentException
     */
    @Throws(WriterException::class, IllegalArgumentException::class)
    fun encodeQrCode(contents: String, size: Int): Bitmap {
        val hints = hashMapOf<EncodeHintType, Any>()
        // The charset hint is added only when Latin-1 cannot represent the text; otherwise the
        // encoder's default charset is used.
        if (!isIso88591(contents)) {
            hints[EncodeHintType.CHARACTER_SET] = StandardCharsets.UTF_8.name()
        }
        // No quiet-zone border, so the code fills the whole bitmap.
        hints[EncodeHintType.MARGIN] = "0"

        val bitMatrix = MultiFormatWriter().encode(
            contents,
            BarcodeFormat.QR_CODE,
            size,
            size,
            hints
        )
        // RGB_565 has no alpha; only two opaque colours are drawn.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)

        for (x in 0 until size) {
            for (y in 0 until size) {
                bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }

        return bitmap
    }

    /**
     * @return true if the given string can be encoded in ISO 8859-1
     * @param contents the String to check if it can be encoded
     */
    private fun isIso88591(contents: String): Boolean {
        // A new encoder on each call, since a CharsetEncoder keeps state between uses.
        val encoder = StandardCharsets.ISO_8859_1.newEncoder()
        return encoder.canEncode(contents)
    }

}
