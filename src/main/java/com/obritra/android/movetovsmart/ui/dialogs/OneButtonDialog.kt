/*
 * Shows a non-cancelable dialog with one of two choices: a subtitle, an optional title and a
 * single confirm button. showDialog puts the texts into the fragment arguments, stores the
 * callback in a field and shows the fragment. onCreateView inflates the layout and removes the
 * window background and title, and onViewCreated fills in the texts and wires up the button.
 * onActivityCreated then places the window near the bottom of the screen and sets its width.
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
import com.obritra.android.movetovsmart.base.extensions.setVisibleOrGone
import com.obritra.android.movetovsmart.utils.convertDpToPixel

class OneButtonDialog : DialogFragment() {

    /**
     * Runs after dismiss when the positive button is clicked; it lives only in this instance's
     * field, not in the arguments bundle.
     */
    private var mPositiveClosure: (() -> Unit)? = null
    /**
     * Invoked from the dialog's cancel listener registered in onCreateView.
     */
    private var mCancelClosure: (() -> Unit)? = null

    private val KEY_TITLE = "KEY_TITLE"
    private val KEY_SUBTITLE = "KEY_SUBTITLE"

    companion object {
        fun showDialog(
            fm: FragmentManager,
            title : String,
            subtitle: String,
            closure: () -> Unit
        ) : OneButtonDialog{
            val oneButtonDialog =  OneButtonDialog()
            val bundle = Bundle()
            // These literal keys match KEY_TITLE and KEY_SUBTITLE, which setupView reads back, so
            // both must change together.
            bundle.putString("KEY_TITLE", title)
            bundle.putString("KEY_SUBTITLE", subtitle)
            oneButtonDialog.arguments = bundle
            oneButtonDialog.mPositiveClosure = closure
            // Back presses and outside touches will not dismiss the dialog, which leaves the
            // positive button as the way to close it here.
            oneButtonDialog.isCancelable = false
            oneButtonDialog.show(fm, "QRDownloadFragmentDialog")
            return oneButtonDialog;
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window
        val r = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(r)
        val attr: WindowManager.LayoutParams? = window?.attributes
        attr?.gravity = Gravity.BOTTOM
        // With BOTTOM gravity, y is the offset up from the bottom edge, so a visible frame 1800 px
        // tall lifts the dialog 300 px.
        attr?.y = r.height() / 6
        window?.attributes = attr
        val sizePair = calculateSizeForDialog()
        // Width is fixed while height keeps the window's existing value.
        dialog?.window?.setLayout(sizePair.first, sizePair.second)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_dialog_connection_corrupt, container, false)

        //set transparent background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // A window feature must be requested before content is set, and DialogFragment sets the
        // content only after this view is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        //on dialog cancelled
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
        val title = arguments?.getString(KEY_TITLE)
        // A missing or empty title hides the title view instead of showing a blank line.
        if (title != null){
            if (title.isNotEmpty()){
                view.findViewById<AppCompatTextView>(R.id.tvTitle).text = title
            } else {
                view.findViewById<AppCompatTextView>(R.id.tvTitle).setVisibleOrGone(false)
            }
        } else {
            view.findViewById<AppCompatTextView>(R.id.tvTitle).setVisibleOrGone(false)
        }

        // The subtitle is set without checks, so a missing argument leaves the view with no text.
        view.findViewById<AppCompatTextView>(R.id.tvSubTitle).text = arguments?.getString(KEY_SUBTITLE)
    }

    private fun setupClickListeners(view: View) {
        view.findViewById<AppCompatButton>(R.id.btnPositive).setOnSingleClickListener {
            // Dismissing before invoking means the callback runs while the dialog is already
            // closing.
            dismiss()
            mPositiveClosure?.invoke()
        }
    }

    /**
     * Calculate the fixed size for dialog.
     */
    private fun calculateSizeForDialog(): Pair<Int, Int> {
        // Full system screen width minus convertDpToPixel(32F); if that returns 96 on a 1080 px
        // screen, the width is 984 px.
        val width = Resources.getSystem().displayMetrics.widthPixels - convertDpToPixel(32F)
        // Reuses the window's current height value, or 0 when no dialog window exists.
        val height = dialog?.window?.attributes?.height ?: 0
        return Pair(width, height)

    }
}
