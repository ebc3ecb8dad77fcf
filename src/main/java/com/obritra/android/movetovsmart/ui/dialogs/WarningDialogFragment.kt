/*
 * Shows a bottom-anchored storage warning dialog with a title, a subtitle, two size messages and a
 * description. showDialog packs the texts and both byte counts into the argument bundle and stores
 * the positive callback in a field. onCreateView inflates the layout and strips the window title
 * and background. onViewCreated fills the views from the arguments, and onActivityCreated then
 * positions and sizes the window. The callbacks live only in fields set on the instance, not in
 * the bundle.
 */
package com.obritra.android.movetovsmart.ui.dialogs

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.ui.modules.home.fragment.CustomTypefaceSpan
import com.obritra.android.movetovsmart.utils.convertDpToPixel
import com.obritra.android.movetovsmart.utils.StringUtils

class WarningDialogFragment : DialogFragment() {

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val window = dialog!!.window

    val windowParams = window?.attributes

    val rect = Rect()
    window?.decorView?.getWindowVisibleDisplayFrame(rect)

    windowParams?.gravity = Gravity.BOTTOM

    // With BOTTOM gravity, y lifts the dialog up from the bottom edge by a sixth of the visible
    // frame height, so an 1800 px frame gives a 300 px offset.
    windowParams?.y = rect.height() / 6

    window?.attributes = windowParams

    // The size is applied after the gravity and offset are set on the window.
    val size = calculateSizeForDialog()

    dialog?.window?.setLayout(size.first, size.second)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_dialog_warning_storage, container, false)
    dialog?.apply {
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      // Window features must be requested before the dialog's content view is set, which
      // DialogFragment does after onCreateView returns.
      window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    // Runs mCancelClosure only if it was set, and only when the dialog is cancelled rather than
    // dismissed.
    dialog?.setOnCancelListener(object : DialogInterface.OnCancelListener {
      override fun onCancel(di: DialogInterface) {
        mCancelClosure?.invoke()
      }
    })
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
    val dataSizeHighlightColor = resources.getColor(R.color.light_theme_common_blue, null)
    val spannableDataSizeRequired: Spannable
    // Bundle.getLong gives 0 for a missing key, so the let runs whenever arguments exist and
    // formats 0 in that case.
    val formattedDataSize = arguments?.getLong(KEY_DATA_SIZE)?.let { StringUtils.humanReadableFileSize(it) }
    spannableDataSizeRequired =
      SpannableString(getString(R.string.ids_not_enough_freespace_sender, formattedDataSize))
    // The spans start one character before the formatted size and run to the end, so they assume
    // the size ends the string. For a 30-character message ending in "1.5 GB", the span covers
    // 23..30. If the size is null, only the last character is styled.
    val typeface =
      Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.roboto_semi_bold), Typeface.NORMAL)
    // Highlight the formatted size at the end of the message
    spannableDataSizeRequired.setSpan(
      CustomTypefaceSpan(typeface),
      spannableDataSizeRequired.length - (formattedDataSize?.length ?: 0) - 1,
      spannableDataSizeRequired.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    spannableDataSizeRequired.setSpan(
      ForegroundColorSpan(dataSizeHighlightColor),
      spannableDataSizeRequired.length - (formattedDataSize?.length ?: 0) - 1, spannableDataSizeRequired.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    view.findViewById<AppCompatTextView>(R.id.tvSenderDataSize).text = spannableDataSizeRequired
    // Same highlighting as the sender line, applied to the receiver's free space.
    val formattedDataSizeAvailable = arguments?.getLong(KEY_RECEIVER_FREE_SPACE)?.let { StringUtils.humanReadableFileSize(it) }
    val spannableDataSizeAvailable =
      SpannableString(getString(R.string.ids_not_enough_freespace_receiver, formattedDataSizeAvailable))
    spannableDataSizeAvailable.setSpan(
      CustomTypefaceSpan(typeface),
      spannableDataSizeAvailable.length - (formattedDataSizeAvailable?.length ?: 0) - 1,
      spannableDataSizeAvailable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    spannableDataSizeAvailable.setSpan(
      ForegroundColorSpan(dataSizeHighlightColor),
      spannableDataSizeAvailable.length - (formattedDataSizeAvailable?.length
        ?: 0) - 1, spannableDataSizeAvailable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    view.findViewById<AppCompatTextView>(R.id.tvReceiverDataSize).text = spannableDataSizeAvailable
    view.findViewById<AppCompatTextView>(R.id.tvDesc).text = arguments?.getString(KEY_DESC)
  }

  private fun setupClickListeners(view: View) {
    // Dismisses before invoking the callback, so the callback runs with the dialog already
    // closing.
    view.findViewById<AppCompatButton>(R.id.btnPositive).setOnSingleClickListener {
      dismiss()
      mPositiveClosure?.invoke()
    }
  }

  private fun calculateSizeForDialog(): Pair<Int, Int> {
    val displayMetrics = Resources.getSystem().displayMetrics
    // The width is the full system screen width less 32 dp of margin. The height reuses the
    // window's current attribute height, or 0 if no window exists.
    val width = displayMetrics.widthPixels - convertDpToPixel(32f)
    val height = dialog?.window?.attributes?.height ?: 0
    return Pair(width, height)
  }

  private var mPositiveClosure: (() -> Unit)? = null
  private var mCancelClosure: (() -> Unit)? = null

  companion object {
    private const val KEY_TITLE = "KEY_TITLE"
    private const val KEY_SUBTITLE = "KEY_SUBTITLE"
    private const val KEY_DATA_SIZE = "KEY_DATA_SIZE"
    private const val KEY_RECEIVER_FREE_SPACE = "KEY_RECEIVER_FREE_SPACE"
    private const val KEY_DESC = "KEY_DESC"

    fun showDialog(
      fm: FragmentManager,
      title: String,
      subtitle: String,
      dataSize: Long,
      receiverFreeSpace: Long,
      desc: String,
      closure: () -> Unit
    ): WarningDialogFragment {
      val fragment = WarningDialogFragment()

      val args = Bundle()

      args.putString(KEY_TITLE, title)

      args.putString(KEY_SUBTITLE, subtitle)

      args.putLong(KEY_DATA_SIZE, dataSize)

      args.putLong(KEY_RECEIVER_FREE_SPACE, receiverFreeSpace)

      args.putString(KEY_DESC, desc)

      fragment.arguments = args

      // The callback is kept on this instance only.
      fragment.mPositiveClosure = closure

      // With this set to false, back presses and outside taps do not cancel the dialog, so
      // btnPositive is the way out.
      fragment.isCancelable = false

      fragment.show(
        fm, "QRDownloadFragmentDialog"
      )

      return fragment
    }
  }
}
