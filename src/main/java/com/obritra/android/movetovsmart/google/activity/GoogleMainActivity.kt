/*
 * Hosts the main Drive screen and turns a sign-in result into a Drive service. onCreate shows
 * MainFragment, and both onCreate and onDestroy call signOut, whose completion listener clears the
 * service held by the DriveServiceHelper singleton. When onActivityResult gets non-null data for
 * the sign-in request code, handleSignInResult reads the account and stores a value from it in
 * prefs under "google_accounr". It then builds a credential and a Drive client, hands the client
 * to that singleton and shows the stored value. Failures go to SignInFailureListener.
 */
package com.obritra.android.movetovsmart.google.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.OnSuccessListener
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.drive.DriveServiceHelper
import com.obritra.android.movetovsmart.drive.ui.MainFragment
import com.obritra.android.movetovsmart.utility.TAG
import com.obritra.android.movetovsmart.utility.addFragment
import g.p.t
import i.a.a_2

class GoogleMainActivity : AppCompatActivity(), MainView {

  private lateinit var mDriveServiceHelper: DriveServiceHelper
  /**
   * Only results that carry this request code and non-null data reach handleSignInResult.
   */
  private val signInRequestCode = 1
  /**
   * Resolved on first use; this throws if MoveToObritraApp.onCreate has not yet created the prefs.
   */
  private val prefs by lazy(AppComponentProvider)
  /**
   * Built lazily from this activity, first on the signOut call in onCreate.
   */
  private val mGoogleSignInClient by lazy { createSignInClient(this) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.google_common_activity)
    signOut()
    if (savedInstanceState == null) {
      showMainFragment(null)
    }
  }

  override fun onResume() {
    super.onResume()
    a_2.b("jdoe onResume google main activity")
  }

  override fun onDestroy() {
    super.onDestroy()
    signOut()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == signInRequestCode && data != null) {
      handleSignInResult(data)
    }
  }

  override fun showMainFragment(savedInstanceState: Bundle?) {
    addFragment(R.id.container, MainFragment.newInstance(), MainFragment.TAG)
  }

  private fun signOut() {
    mGoogleSignInClient.j().addOnCompleteListener(this, SignOutSuccessListener)
  }

  fun handleSignInResult(result: Intent) {
    GoogleSignIn.getSignedInAccountFromIntent(result)
        .addOnSuccessListener(object : OnSuccessListener<GoogleSignInAccount> {
          override fun onSuccess(googleAccount: GoogleSignInAccount) {
            a_2.b("Signed in as ${googleAccount.d()!!}")
            prefs.put("google_accounr", googleAccount.d()!!)
            // Use the authenticated account to sign in to the Drive service.
            val credential = c.d.b.a.b.c.a.b.a.a_2.a(this@GoogleMainActivity, t.a(SCOPE))
            credential.a(googleAccount.b())
            val googleDriveService = c.d.b.b.a.a_2.a_3(c.d.b.a.a.a.b.a_2.a(),
                c.d.b.a.d.j.a_2(), credential)
                .a_9("HandsetTransfer").a()

            // The lateinit field is set only here, so it stays uninitialized until a sign-in
            // succeeds.
            mDriveServiceHelper = DriveServiceHelper.getInstance()
            mDriveServiceHelper.setDriveService(googleDriveService)
            // The text is read back from prefs, not from the account, so it shows whatever was
            // last stored under the key; orEmpty turns a missing entry into blank text.
            findViewById<TextView>(R.id.txt_google_main_account).text = prefs.getString("google_accounr").orEmpty()
          }
        }).addOnFailureListener(SignInFailureListener)
  }

  companion object {

    /** Creates a sign-in client with `SignIn` options. */
    fun createSignInClient(activity: Activity): GoogleSignInClient {
      val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.f0)
          .b()
          .a(Scope(SCOPE))
          .a()
      return GoogleSignIn.getClient(activity, signInOptions)
    }
  }
}

/**
 * The same scope is requested in the sign-in options and for the credential, so both must name it.
 */
private const val SCOPE = "https://www.googleapis.com/auth/drive.file"
