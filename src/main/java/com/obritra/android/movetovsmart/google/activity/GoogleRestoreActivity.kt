/*
 * Hosts the restore screen by inflating its layout and adding a RestoreFragment to the restore
 * container, but only on a fresh start.
 */
package com.obritra.android.movetovsmart.google.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.drive.ui.RestoreFragment
import com.obritra.android.movetovsmart.utility.TAG
import com.obritra.android.movetovsmart.utility.addFragment

class GoogleRestoreActivity : AppCompatActivity(), RestoreView {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_google_restore2)
    // This is skipped on recreation because fragments already added come back with the saved
    // state, so a second add would duplicate it.
    if (savedInstanceState == null) showRestoreFragment(null)
  }

  override fun showRestoreFragment(savedInstanceState: Bundle?) {
    addFragment(R.id.restore_container, RestoreFragment.newInstance(), RestoreFragment.TAG)
  }
}
