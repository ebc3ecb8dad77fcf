package com.obritra.android.movetovsmart.utils

import android.app.Application
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrCodeTest {
    /** The receiver shows its Nearby ids as a QR code; the sender scans it and gets them back. */
    @Test
    fun qrOfNearbyIdsScansBackToTheSameIds() {
        val text = StringUtils.buildContentForQRCode("user-1", "endpoint-2")
        val bitmap = QrCodeGenerator.encodeQrCode(text, 200)
        // a white quiet zone around the code, as a screen gives it
        val border = 20
        val size = 200 + 2 * border
        val pixels = IntArray(size * size) { -1 }
        for (y in 0 until 200) for (x in 0 until 200) pixels[(y + border) * size + x + border] = bitmap.getPixel(x, y)
        val scanned = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(size, size, pixels)))).text

        assertEquals(Triple("user-1", "endpoint-2", null), StringUtils.parseContentFromQRCode(scanned))
        assertEquals(Triple(null, null, null), StringUtils.parseContentFromQRCode("other;username:a"))
    }
}
