/*
 * Shows a non-cancelable confirm dialog, pinned to the bottom of the screen, with a title, a
 * subtitle and caller-supplied labels for its positive and negative buttons. showDialog packs the
 * four strings into the arguments Bundle, keeps the two callbacks on the instance and shows the
 * dialog under TAG. onCreateView and onViewCreated fill the layout and wire the buttons, and
 * onActivityCreated positions and sizes the window. Each button dismisses the dialog first and
 * then runs its callback. The cancel callback runs for the negative button and for a dialog
 * cancel.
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
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.utils.convertDpToPixel

class TwoButtonsDialogFragment : DialogFragment() {

    /**
     * Run after the positive button dismisses the dialog.
     */
    private var mPositiveClosure: (() -> Unit)? = null
    /**
     * Shared by the negative button and the cancel listener, so both paths lead to the same caller
     * reaction.
     */
    private var mCancelClosure: (() -> Unit)? = null

    companion object {
        /**
         * Fragment tag used by show; callers can pass it to findFragmentByTag to look up a shown
         * instance.
         */
        const val TAG = "TwoButtonsDialogFragment"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"
        private const val KEY_POSITIVE_TEXT = "KEY_POSITIVE_TEXT"
        private const val KEY_NEGATIVE_TEXT = "KEY_NEGATIVE_TEXT"

        fun showDialog(
            fm: FragmentManager,
            title: String,
            subtitle: String,
            positiveButtonText: String,
            negativeButtonText: String,
            closure: () -> Unit,
            dismissClosure: () -> Unit
        ): TwoButtonsDialogFragment {
            val dialog = TwoButtonsDialogFragment()
            dialog.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_SUBTITLE, subtitle)
                putString(KEY_POSITIVE_TEXT, positiveButtonText)
                putString(KEY_NEGATIVE_TEXT, negativeButtonText)
            }
            dialog.mPositiveClosure = closure
            dialog.mCancelClosure = dismissClosure
            // Back press and an outside touch do not close the dialog, which leaves the two
            // buttons as the ways out.
            dialog.isCancelable = false
            dialog.show(fm, TAG)
            return dialog
        }
    }


    /**
     * Called after the view exists. The !! needs a dialog, which is there when the fragment is
     * shown through showDialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window
        val wmlp = window?.attributes
        val rectgle = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(rectgle)

        // Anchors the window to the bottom; y is the upward offset, so a 2400 px visible frame
        // gives 400.
        wmlp?.gravity = Gravity.BOTTOM
        wmlp?.y = rectgle.height() / 6 // offset from the bottom by a sixth of the visible height
        window?.attributes = wmlp

        val sizeForDialog = calculateSizeForDialog()

        // Only the width is newly derived here; the height is whatever calculateSizeForDialog read
        // back from the window.
        this.dialog?.window?.setLayout(sizeForDialog.first, sizeForDialog.second)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_dialog_two_buttons, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Must come before the content view is set, and DialogFragment sets it only after
        // onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // Forwards a cancel of the dialog to the same callback as the negative button.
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

    /**
     * Both button labels come from the arguments, so the layout's own button texts are replaced,
     * with null if an argument is missing.
     */
    private fun setupView(view: View) {
        view.findViewById<AppCompatTextView>(R.id.tvTitle).text =
            arguments?.getString(KEY_TITLE)
        view.findViewById<AppCompatTextView>(R.id.tvSubTitle).text =
            arguments?.getString(KEY_SUBTITLE)
        view.findViewById<AppCompatButton>(R.id.btnPositive).text =
            arguments?.getString(KEY_POSITIVE_TEXT)
        view.findViewById<AppCompatButton>(R.id.btnNegative).text =
            arguments?.getString(KEY_NEGATIVE_TEXT)
    }


    private fun setupClickListeners(view: View) {
        // Dismissing first closes the dialog before the callback runs, so a callback that shows
        // another dialog does not stack on this one.
        view.findViewById<AppCompatButton>(R.id.btnPositive).setOnSingleClickListener {
            this.dismiss()
            mPositiveClosure?.invoke()
        }
        view.findViewById<AppCompatButton>(R.id.btnNegative).setOnSingleClickListener {
            this.dismiss()
            mCancelClosure?.invoke()
        }
    }

    /**
     * The width is the screen width less 32dp; if 32dp converts to 88 px on a 1080 px screen, that
     * gives 992. The height is read from the window's current attributes, or 0 when the dialog or
     * window is absent.
     */
    private fun calculateSizeForDialog(): Pair<Int, Int> {
        val width = Resources.getSystem().displayMetrics.widthPixels - 32.0f.convertDpToPixel()

        val height = dialog?.window?.attributes?.height ?: 0
        return Pair(width, height)
    }

}
