/*
 * Shows a non-cancelable dialog that explains a permission with an icon and a subtitle and offers
 * confirm and decline buttons. showDialog stores the subtitle in the arguments, and it keeps the
 * icon and both callbacks in fields before showing the fragment. onCreateView inflates the layout
 * and strips the window background and title, and onViewCreated binds the icon and text and wires
 * up both buttons. onActivityCreated pins the window near the bottom and fixes its width.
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.utils.convertDpToPixel

class PermissionDescriptionDialogFragment : DialogFragment() {

    /**
     * Called after dismiss when the positive button is clicked.
     */
    private var mPositiveClosure: (() -> Unit)? = null
    /**
     * Shared by the negative button and the dialog's cancel listener, so both paths run the same
     * dismissClosure.
     */
    private var mCancelClosure: (() -> Unit)? = null

    private val KEY_TITLE = "KEY_TITLE"
    private val KEY_SUBTITLE = "KEY_SUBTITLE"

    /**
     * Drawable resource id for iconIv; it is passed through a field, not through the arguments
     * bundle, and stays -1 until showDialog sets it.
     */
    private var permissionIcon: Int = -1

    companion object {

        const val TAG = "PermissionDescriptionDialogFragment";

        fun showDialog(
            fm: FragmentManager,
            permisionIcon : Int,
            subtitle: String,
            closure: () -> Unit,
            dismissClosure: () -> Unit
        ) : PermissionDescriptionDialogFragment{
            val permissionDescriptionDialogFragment =  PermissionDescriptionDialogFragment()
            val bundle = Bundle()
            // Only the subtitle goes into the arguments; this literal key must match KEY_SUBTITLE
            // read in setupView.
            bundle.putString("KEY_SUBTITLE", subtitle)
            permissionDescriptionDialogFragment.arguments = bundle
            permissionDescriptionDialogFragment.permissionIcon = permisionIcon
            permissionDescriptionDialogFragment.mPositiveClosure = closure
            permissionDescriptionDialogFragment.mCancelClosure = dismissClosure
            // Back presses and outside touches will not dismiss the dialog, so one of the two
            // buttons has to close it.
            permissionDescriptionDialogFragment.isCancelable = false
            // TAG names the fragment in the FragmentManager, so it can be found again with
            // findFragmentByTag.
            permissionDescriptionDialogFragment.show(fm, TAG)
            return permissionDescriptionDialogFragment;
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window
        val r = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(r)
        val attr: WindowManager.LayoutParams? = window?.attributes
        attr?.gravity = Gravity.BOTTOM
        // With BOTTOM gravity, y is the distance up from the bottom edge, so a visible frame of
        // 1800 px gives a 300 px lift.
        attr?.y = r.height() / 6
        window?.attributes = attr
        val sizePair = calculateSizeForDialog()
        dialog?.window?.setLayout(sizePair.first, sizePair.second)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_permission_description, container, false)

        //set transparent background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // This must run before the dialog's content is set, which DialogFragment does only after
        // onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        //on dialog cancelled
        dialog?.setOnCancelListener {
            // Runs mCancelClosure when the dialog is cancelled rather than dismissed, which is the
            // same callback the negative button uses.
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
        view.findViewById<AppCompatTextView>(R.id.tvSubTitle).text = arguments?.getString(KEY_SUBTITLE)
        // Loads whatever resource id permissionIcon holds when the view is created.
        view.findViewById<AppCompatImageView>(R.id.iconIv).setImageResource(permissionIcon)
    }

    private fun setupClickListeners(view: View) {
        view.findViewById<AppCompatButton>(R.id.btnPositive).setOnSingleClickListener {
            // Dismissing before invoking means the callback runs while the dialog is already
            // closing.
            dismiss()
            mPositiveClosure?.invoke()
        }

        view.findViewById<AppCompatButton>(R.id.btnNegative).setOnSingleClickListener {
            // Declining also dismisses first and then reports through the cancel callback.
            dismiss()
            mCancelClosure?.invoke()
        }
    }

    /**
     * Calculate the fixed size for dialog.
     */
    private fun calculateSizeForDialog(): Pair<Int, Int> {
        // Full system screen width minus convertDpToPixel(32F); if that returns 96 on a 1080 px
        // screen, the dialog is 984 px wide.
        val width = Resources.getSystem().displayMetrics.widthPixels - convertDpToPixel(32F)
        // Keeps the window's existing height value, falling back to 0 when no dialog window
        // exists.
        val height = dialog?.window?.attributes?.height ?: 0
        return Pair(width, height)

    }
}
