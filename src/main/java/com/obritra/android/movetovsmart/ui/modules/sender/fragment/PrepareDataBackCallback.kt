/*
 * Swallows back presses while enabled, so they only log and never navigate back.
 */
package com.obritra.android.movetovsmart.ui.modules.sender.fragment

import androidx.activity.OnBackPressedCallback

import timber.log.Timber

class PrepareDataBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        Timber.d("Do not allow back here")
    }
}
