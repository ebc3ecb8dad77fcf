/*
 * Shows one help article, chosen by an integer "extra" argument mapped through
 * SolutionType.fromInt. The lazily read solutionType picks both the layout in layoutRes and the
 * setup routine in setupViews. Any value outside the six handled cases falls back to the wireless
 * layout and its setup. Each setup routine fills step text views by formatting a string resource
 * with one or two other strings. It then colors and bolds those inserted strings through
 * buildTextWithOneParams or buildTextWithTwoParams. The data-types layout gets no extra setup.
 */
package com.obritra.android.movetovsmart.ui.modules.help.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.data.models.SolutionType
import com.obritra.android.movetovsmart.ui.modules.home.fragment.CustomTypefaceSpan

class DetailFragment : BaseFragment() {

  /**
   * Lazy, so the arguments are read on first use. A missing bundle or a missing key both give 0,
   * which then goes through fromInt.
   */
  private val solutionType by lazy {
    SolutionType.fromInt(arguments?.getInt("extra") ?: 0)
  }

  /**
   * The choice here must match setupViews. Each branch inflates the layout whose view ids the
   * matching setup routine looks up, so changing one side without the other leaves those lookups
   * with no view to find.
   */
  override fun layoutRes(): Int {
    return when (solutionType) {
      SolutionType.WIRELESS -> R.layout.fragment_solution_wireless
      SolutionType.FROM_IOS -> R.layout.fragment_solution_from_ios
      SolutionType.WIRELESS_PROS -> R.layout.fragment_solution_wireless_pros
      SolutionType.PC_BACKUP -> R.layout.fragment_solution_pc_backup
      SolutionType.PC_RESTORE -> R.layout.fragment_solution_pc_restore
      SolutionType.DATA_TYPES -> R.layout.fragment_solution_data_type
      else -> R.layout.fragment_solution_wireless
    }
  }

  override fun viewModel(): BaseViewModel? {
    return null
  }

  override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
    setupViews()
    setupToolbar()
  }

  private fun setupViews() {
    when (solutionType) {
      SolutionType.WIRELESS -> setupViewsForWirelessSolution()
      SolutionType.FROM_IOS -> setupViewsForFromIosSolution()
      SolutionType.WIRELESS_PROS -> setupViewsForWirelessProsSolution()
      SolutionType.PC_BACKUP -> setupViewsForPCBackupSolution()
      SolutionType.PC_RESTORE -> setupViewsForPCRestoreSolution()
      SolutionType.DATA_TYPES -> setupViewsForDataTypeSolution()
      else -> setupViewsForWirelessSolution()
    }
  }

  private fun setupToolbar() {
    // The toolbar uses the same empty-text string for every solution type.
    setupToolbar(R.string.ids_empty_text)
  }

  private fun setupViewsForWirelessSolution() {
    requireView().findViewById<AppCompatTextView>(R.id.so_wireless_step1).let {
      buildTextWithOneParams(
        it,
        R.string.ids_solution_wireless_step1,
        R.string.ids_step1
      )
    }
    requireView().findViewById<AppCompatTextView>(R.id.so_wireless_step2).let {
      buildTextWithOneParams(
        it,
        R.string.ids_solution_wireless_step2,
        R.string.ids_step2
      )
    }
  }

  private fun setupViewsForFromIosSolution() {
    requireView().findViewById<AppCompatTextView>(R.id.so_from_ios_step1).let {
      buildTextWithOneParams(
        it,
        R.string.ids_solution_from_ios_step1,
        R.string.ids_step1
      )
    }
    requireView().findViewById<AppCompatTextView>(R.id.so_from_ios_step2).let {
      buildTextWithOneParams(
        it,
        R.string.ids_solution_from_ios_step2,
        R.string.ids_step2
      )
    }
    requireView().findViewById<AppCompatTextView>(R.id.so_from_ios_step3).let {
      buildTextWithTwoParams(
        it,
        R.string.ids_solution_from_ios_step3,
        R.string.ids_step3,
        R.string.ids_send_backup_data
      )
    }
    // Step 3 spans two views. This second view highlights only the save-to-file label.
    requireView().findViewById<AppCompatTextView>(R.id.so_from_ios_step32).let {
      buildTextWithOneParams(
        it,
        R.string.ids_solution_from_ios_step3_2,
        R.string.ids_save_backup_to_file
      )
    }
    requireView().findViewById<AppCompatTextView>(R.id.so_from_ios_step4).let {
      buildTextWithOneParams(
        it,
        R.string.ids_solution_from_ios_step4,
        R.string.ids_step4
      )
    }
  }

  private fun setupViewsForWirelessProsSolution() {
    requireView().findViewById<AppCompatTextView>(R.id.so_wireless_pros_step1).let {
      buildTextWithOneParams(
        it,
        R.string.ids_solution_wireless_pros_1,
        R.string.ids_send_backup_data
      )
    }
  }

  private fun setupViewsForPCBackupSolution() {
    requireView().findViewById<AppCompatTextView>(R.id.so_pc_bak_step1).let {
      buildTextWithOneParams(
        it,
        R.string.ids_solution_pc_backup_step1,
        R.string.ids_step1
      )
    }
    requireView().findViewById<AppCompatTextView>(R.id.so_pc_bak_step2).let {
      buildTextWithOneParams(
        it,
        R.string.ids_solution_pc_backup_step2,
        R.string.ids_step2
      )
    }
    requireView().findViewById<AppCompatTextView>(R.id.so_pc_bak_step3).let {
      buildTextWithTwoParams(
        it,
        R.string.ids_solution_pc_backup_step3,
        R.string.ids_step3,
        R.string.ids_backup
      )
    }
    requireView().findViewById<AppCompatTextView>(R.id.so_pc_bak_step4).let {
      buildTextWithTwoParams(
        it,
        R.string.ids_solution_pc_backup_step4,
        R.string.ids_step4,
        R.string.ids_finish
      )
    }
  }

  private fun setupViewsForPCRestoreSolution() {
    requireView().findViewById<AppCompatTextView>(R.id.so_pc_res_step1).let {
      buildTextWithOneParams(
        it,
        R.string.ids_solution_pc_restore_step1,
        R.string.ids_step1
      )
    }
    requireView().findViewById<AppCompatTextView>(R.id.so_pc_res_step2).let {
      buildTextWithOneParams(
        it,
        R.string.ids_solution_pc_restore_step2,
        R.string.ids_step2
      )
    }
    requireView().findViewById<AppCompatTextView>(R.id.so_pc_res_step3).let {
      buildTextWithTwoParams(
        it,
        R.string.ids_solution_pc_restore_step3,
        R.string.ids_step3,
        R.string.ids_recovery
      )
    }
    requireView().findViewById<AppCompatTextView>(R.id.so_pc_res_step4).let {
      buildTextWithTwoParams(
        it,
        R.string.ids_solution_pc_restore_step4,
        R.string.ids_step4,
        R.string.ids_finish
      )
    }
  }

  /**
   * Formats textId with the param1 string as its single argument, then colors and bolds the first
   * place that string occurs in the result. Example: if the label is "Step 1" and the result is
   * "Step 1: Open the app", the spans cover indices 0 to 6.
   */
  private fun buildTextWithOneParams(
    textView: AppCompatTextView,
    textId: Int,
    param1: Int,
  ) {
    val textStep = getString(param1)
    val text = getString(textId, textStep)
    // The formatted text has to contain the argument for the span range to be valid. indexOf
    // returns the first occurrence, even if the template has the same words earlier.
    val startIndex1 = text.indexOf(textStep)
    val endIndex1 = startIndex1 + textStep.length
    val spannableString = SpannableStringBuilder(text)
    // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right at the end of the span takes on its
    // style, while text inserted at its start does not.
    spannableString.setSpan(
      ForegroundColorSpan(resources.getColor(R.color.light_title_list_text_color, null)),
      startIndex1,
      endIndex1,
      Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    // Typeface.create with NORMAL wraps the bundled roboto_bold font, and CustomTypefaceSpan
    // applies it only to this range.
    spannableString.setSpan(
      CustomTypefaceSpan(
        Typeface.create(
          ResourcesCompat.getFont(requireContext(), R.font.roboto_bold),
          Typeface.NORMAL
        )
      ),
      startIndex1,
      endIndex1,
      Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    textView.text = spannableString
  }

  /**
   * Works like the one-parameter version, but with two arguments, each highlighted at its first
   * occurrence. The font and color are resolved once and shared by all four spans.
   */
  private fun buildTextWithTwoParams(
    textView: AppCompatTextView,
    textId: Int,
    param1: Int,
    param2: Int
  ) {
    val param1String = getString(param1)
    val param2String = getString(param2)
    val text = getString(textId, param1String, param2String)
    val startIndex1 = text.indexOf(param1String)
    val endIndex1 = startIndex1 + param1String.length
    // Each argument is searched from the start of the text. If param2's string also appears before
    // its own slot, or inside param1's string, the second highlight falls on that earlier match.
    // Example: with "Step 3" and "Backup", the text "Step 3: tap Backup" gives spans 0 to 6 and 12
    // to 18.
    val startIndex2 = text.indexOf(param2String)
    val endIndex2 = startIndex2 + param2String.length
    val spannableString = SpannableStringBuilder(text)
    val typeface = Typeface.create(
      ResourcesCompat.getFont(requireContext(), R.font.roboto_bold),
      Typeface.NORMAL
    )
    // Passing a null theme resolves the color resource directly, without theme attributes.
    val textColor =
      resources.getColor(R.color.light_title_list_text_color, null)
    spannableString.setSpan(
      ForegroundColorSpan(textColor),
      startIndex1,
      endIndex1,
      Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    spannableString.setSpan(
      CustomTypefaceSpan(typeface),
      startIndex1,
      endIndex1,
      Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    spannableString.setSpan(
      ForegroundColorSpan(textColor),
      startIndex2,
      endIndex2,
      Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    spannableString.setSpan(
      CustomTypefaceSpan(typeface),
      startIndex2,
      endIndex2,
      Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    textView.text = spannableString
  }

  /**
   * Leaves the data-types layout exactly as it was inflated.
   */
  private fun setupViewsForDataTypeSolution() {
  }

}
