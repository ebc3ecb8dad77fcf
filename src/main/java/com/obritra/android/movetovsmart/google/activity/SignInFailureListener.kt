package com.obritra.android.movetovsmart.google.activity

import com.google.android.gms.tasks.OnFailureListener
import i.a.a_2

/**
 * Failure callback for the sign-in task; it passes only the exception text to a_2.b.
 */
internal object SignInFailureListener : OnFailureListener {

  override fun onFailure(exception: Exception) {
    a_2.b("Unable to sign in exception: $exception")
  }
}
