/*
 * Handles the setup-wizard-complete broadcast and ignores a null intent or any other action. For
 * that broadcast it injects its preferences and shows a heads-up notification unless the
 * "alreadyLaunched" flag is true.
 */
package com.obritra.android.movetovsmart.utils

import android.content.Context
import android.content.Intent
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference
import dagger.android.AndroidInjection
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject
import timber.log.Timber

class SuwBroadcastReceiver : DaggerBroadcastReceiver() {
    @Inject
    lateinit var prefs: ETSharedPreference
    private val SETUP_WIZARD_COMPLETE = "com.vin.android.app.setupwizard.SETUPWIZARD_COMPLETE"

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent == null || intent.action != SETUP_WIZARD_COMPLETE) {
            return
        }

        AndroidInjection.inject(this, context)
        Timber.d("SuwBroadcastReceiver ${intent.action}")

        // The flag defaults to false, so the notification is shown when the flag has never been
        // stored.
        if (prefs.getBoolean("alreadyLaunched", false)) {
            Timber.d("app already launched, ignote headupNotification")
        } else {
            Timber.d("showHeadupNotification")

            context!!.showHeadupNotification()
        }
    }
}
