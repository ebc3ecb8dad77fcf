/*
 * Shows the app's version on the About screen and makes the EULA and privacy-policy labels open
 * those documents. onFragmentCreated fills the version label, attaches both click handlers, then
 * sets the toolbar title. Each handler checks isSystemApp when the label is clicked. If it is
 * true, the handler sends an explicit intent with a "mode" extra to an activity in another
 * package. Otherwise it hands the clicked label to navigateTermAndPPFragment. The screen uses no
 * view model.
 */
package com.obritra.android.movetovsmart.ui.modules.aboutus.fragments

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.isSystemApp
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import timber.log.Timber

class AboutUsFragment : BaseFragment() {

  companion object {
    /**
     * Sent as the "mode" extra. Both labels start the same component and differ only in this
     * value.
     */
    private const val TERMS_CONDITION_ONLINE = 3
    private const val PRIVACY_POLICY_ONLINE = 4
  }

  override fun layoutRes(): Int = R.layout.fragment_about_us

  override fun viewModel(): BaseViewModel? {
    return null
  }

  override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
    setupViews()
    setupActions()
    setupToolbar()
  }

  private fun setupViews() {
    // Flags of 0 ask only for basic package info. Its versionName fills the version label through
    // the ids_about_version format string.
    val packageInfo = requireActivity().packageManager
      .getPackageInfo(requireContext().packageName, 0)
    requireView().findViewById<AppCompatTextView>(R.id.versionTv).text =
      getString(R.string.ids_about_version, packageInfo.versionName)
    Timber.i("Version coe: ${packageInfo.versionCode}")
  }

  private fun setupToolbar() {
    setupToolbar(R.string.ids_about_us)
  }

  private fun setupActions() {
    requireView().findViewById<AppCompatTextView>(R.id.eulaTv).setOnSingleClickListener {
      // On a system install, the terms screen opens in the com.obritra.android.vinaccount package
      // through an explicit component. Other installs take the in-app path instead.
      if (requireContext().isSystemApp()) {
        val intent = Intent()
          .setComponent(
            ComponentName(
              "com.obritra.android.vinaccount",
              "com.obritra.android.vinaccount.terms.ViewTermsActivity"
            )
          )
        intent.putExtra("mode", TERMS_CONDITION_ONLINE)
        startActivity(intent)
      } else {
        // The label itself is passed so that navigateTermAndPPFragment can tell the EULA from the
        // privacy policy by view id.
        navigateTermAndPPFragment(requireView().findViewById<AppCompatTextView>(R.id.eulaTv))
      }
    }
    requireView().findViewById<AppCompatTextView>(R.id.ppTv).setOnSingleClickListener {
      if (requireContext().isSystemApp()) {
        val intent = Intent()
          .setComponent(
            ComponentName(
              "com.obritra.android.vinaccount",
              "com.obritra.android.vinaccount.terms.ViewTermsActivity"
            )
          )
        intent.putExtra("mode", PRIVACY_POLICY_ONLINE)
        startActivity(intent)
      } else {
        navigateTermAndPPFragment(requireView().findViewById<AppCompatTextView>(R.id.ppTv))
      }
    }
  }

  private fun navigateTermAndPPFragment(view: View) {
    // The "extra" flag is true only when the passed view has the EULA label's id. For the
    // privacy-policy label it is false.
    val args: Bundle = bundleOf(
      "extra" to (view.id == requireView().findViewById<AppCompatTextView>(R.id.eulaTv).id)
    )
  }

}
