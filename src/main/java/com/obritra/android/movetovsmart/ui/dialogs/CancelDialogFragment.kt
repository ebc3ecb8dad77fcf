/*
 * Shows a bottom-anchored confirmation dialog with a title, a subtitle and two buttons, created
 * through showDialog. showDialog puts the texts in the arguments bundle and the callbacks in
 * fields, then shows the fragment. onCreateView prepares the window, onViewCreated fills the texts
 * and wires the buttons, and onActivityCreated positions and sizes the window. The positive button
 * runs the first callback; the negative button or a cancel runs the second.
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
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.utils.convertDpToPixel

class CancelDialogFragment : DialogFragment() {

    /**
     * Callbacks live only in these fields and are called with ?., so an unset one is skipped.
     */
    private var mPositiveClosure: (() -> Unit)? = null
    private var mCancelClosure: (() -> Unit)? = null

    /**
     * Runs after onCreateView and onViewCreated, once the dialog window exists, so placement and
     * size are applied last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog!!
        val window = dialog.window
        val rect = Rect()
        val root = window?.decorView
        root?.getWindowVisibleDisplayFrame(rect)
        // Anchor the dialog to the bottom, lifted by a sixth of the visible frame height
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = Gravity.BOTTOM
        // With bottom gravity, y is an offset up from the bottom edge: a 1800 px visible frame
        // lifts the dialog by 300 px.
        params?.y = rect.height() / 6
        window?.attributes = params
        val dimens = calculateSizeForDialog()
        dialog.window?.setLayout(dimens.first, dimens.second)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dialog_cancel, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A no-title request must come before the dialog gets its content, which DialogFragment
        // sets only after onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setOnCancelListener {
            mCancelClosure?.invoke()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        setupClickListeners(view)
    }

    private fun setupView(view: View) {
        view.findViewById<AppCompatTextView>(R.id.tvTitle).text = arguments?.getString(KEY_TITLE)
        view.findViewById<AppCompatTextView>(R.id.tvSubTitle).text = arguments?.getString(KEY_SUBTITLE)
    }

    private fun setupClickListeners(view: View) {
        view.findViewById<AppCompatButton>(R.id.btnPositive).setOnSingleClickListener {
            // Dismissing first means the dialog is already being removed when the callback runs.
            dismiss()
            mPositiveClosure?.invoke()
        }
        view.findViewById<AppCompatButton>(R.id.btnNegative).setOnSingleClickListener {
            dismiss()
            mCancelClosure?.invoke()
        }
    }


    companion object {
        const val TAG = "CancelDialogFragment"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"

        fun showDialog(fm: FragmentManager, title: String, subtitle: String, closure: () -> Unit, dismissClosure: () -> Unit): CancelDialogFragment {
            val fragment = CancelDialogFragment()
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_SUBTITLE, subtitle)
            fragment.arguments = bundle
            fragment.mPositiveClosure = closure
            fragment.mCancelClosure = dismissClosure
            // Back presses and outside touches do not close the dialog, so the buttons are the way
            // out.
            fragment.isCancelable = false
            fragment.show(fm, "QRDownloadFragmentDialog")
            return fragment
        }
    }

    /**
     * Width is the screen width minus the pixel value of 32 dp, e.g. 1080 - 96 = 984 where that
     * conversion yields 96. Height keeps the window's current height attribute, or 0 without a
     * window.
     */
    private fun calculateSizeForDialog(): Pair<Int, Int> {
        val width = Resources.getSystem().displayMetrics.widthPixels - convertDpToPixel(32f)
        val height = dialog?.window?.attributes?.height ?: 0
        return Pair(width, height)
    }
}
