/*
 * Completion callback for signOut that runs whether the task succeeded or failed, and each time
 * clears the singleton's Drive service.
 */
package com.obritra.android.movetovsmart.google.activity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.obritra.android.movetovsmart.drive.DriveServiceHelper
import i.a.a_2

internal object SignOutSuccessListener : OnCompleteListener<Void> {

  override fun onComplete(task: Task<Void>) {
    a_2.b("Sign out successfull")
    DriveServiceHelper.getInstance().setDriveService(null)
  }
}
