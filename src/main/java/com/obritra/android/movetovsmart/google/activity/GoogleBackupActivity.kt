/*
 * Hosts the backup screen by inflating its layout and adding a BackupFragment to the backup
 * container, but only on a fresh start.
 */
package com.obritra.android.movetovsmart.google.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.drive.ui.BackupFragment
import com.obritra.android.movetovsmart.utility.TAG
import com.obritra.android.movetovsmart.utility.addFragment

class GoogleBackupActivity : AppCompatActivity(), BackupView {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.google_backup_main_activity)
    // This is skipped on recreation because fragments already added come back with the saved
    // state, so a second add would duplicate it.
    if (savedInstanceState == null) showBackupFragment(null)
  }

  override fun showBackupFragment(savedInstanceState: Bundle?) {
    addFragment(R.id.backup_container, BackupFragment.newInstance(), BackupFragment.TAG)
  }
}
