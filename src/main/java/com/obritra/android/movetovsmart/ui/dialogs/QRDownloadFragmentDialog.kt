/*
 * Shows a non-cancelable dialog, pinned to the bottom of the screen, with a title, a subtitle and
 * a QR code that encodes the download URL string resource. The caller goes through showDialog,
 * which puts the texts in the arguments Bundle, stores both callbacks on the instance and shows
 * the dialog. onCreateView and onViewCreated then fill the layout from those arguments, and
 * onActivityCreated sets the window's position and its fixed size. The positive button dismisses
 * the dialog before it runs the caller's callback.
 */
package com.obritra.android.movetovsmart.ui.dialogs

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.utils.QrCodeGenerator
import com.obritra.android.movetovsmart.utils.convertDpToPixel

class QRDownloadFragmentDialog : DialogFragment() {

    /**
     * Run after the dialog is dismissed by the positive button.
     */
    private var mClosure: (() -> Unit)? = null
    /**
     * Run only from the dialog's cancel listener.
     */
    private var mDismissClosure: (() -> Unit)? = null

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"

        fun showDialog(
            fm: FragmentManager,
            title: String,
            subtitle: String,
            closure: () -> Unit,
            dismissClosure: () -> Unit
        ): QRDownloadFragmentDialog {
            val dialog = QRDownloadFragmentDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_SUBTITLE, subtitle)
            }
            dialog.mClosure = closure
            dialog.mDismissClosure = dismissClosure
            // Turns off cancelling by back press or by a touch outside the dialog, so the positive
            // button is the usual way to close it.
            dialog.isCancelable = false
            dialog.show(fm, "QRDownloadFragmentDialog")
            return dialog
        }
    }


    /**
     * Runs after onViewCreated, so the window exists here; the !! needs the fragment to be shown
     * as a dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window
        val wmlp = window?.attributes
        val rectgle = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(rectgle)

        // With gravity BOTTOM, y lifts the window up from the bottom edge; a visible frame 2100 px
        // tall gives y = 350.
        wmlp?.gravity = Gravity.BOTTOM
        wmlp?.y = rectgle.height() / 6 // offset from the bottom by a sixth of the visible height
        window?.attributes = wmlp

        // Replaces the window's size with a width and height derived from the screen width.
        val sizeForDialog = calculateSizeForDialog()

        this.dialog?.window?.setLayout(sizeForDialog.first, sizeForDialog.second)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_dialog_qr_download, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Android only accepts window features before the content is set, and DialogFragment sets
        // the content after onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        dialog?.setOnCancelListener {
            mDismissClosure?.invoke()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        setupClickListeners(view)
    }

    override fun onStart() {
        super.onStart()
    }


    /**
     * Missing arguments leave both texts null.
     */
    private fun setupView(view: View) {
        view.findViewById<AppCompatTextView>(R.id.tvTitle).text =
            arguments?.getString(KEY_TITLE)
        view.findViewById<AppCompatTextView>(R.id.tvSubTitle).text =
            arguments?.getString(KEY_SUBTITLE)

        val downloadUrl = getString(R.string.ids_download_url)
        // The square bitmap's side in pixels comes from calculateDownloadQrSize.
        val bitmap = QrCodeGenerator.encodeQrCode(downloadUrl, calculateDownloadQrSize())
        requireView().findViewById<AppCompatImageView>(R.id.qrCodeIv).setImageBitmap(bitmap)
    }


    private fun setupClickListeners(view: View) {
        view.findViewById<AppCompatButton>(R.id.btnPositive).setOnSingleClickListener {
            this.dismiss()
            mClosure?.invoke()
        }
    }

    /**
     * The width is the full screen width less 16dp, and the height keeps a 344:428 ratio. If 16dp
     * converts to 44 px on a 1080 px screen, the width is 1036 and the height is 428 * 1036 / 344
     * = 1288 after integer division.
     */
    private fun calculateSizeForDialog(): Pair<Int, Int> {
        val width = Resources.getSystem().displayMetrics.widthPixels - 16.0f.convertDpToPixel()

        // Multiply by 428/344 (about 1.244) to get the height needed to not have extra space
        val height = 428 * width / 344
        return Pair(width, height)
    }

    /**
     * If 64dp converts to 176 px on a 1080 px screen, the QR code is 904 px square.
     */
    private fun calculateDownloadQrSize(): Int {
        // screen width minus the surrounding margins
        return Resources.getSystem().displayMetrics.widthPixels - 64.0f.convertDpToPixel()
    }

}
