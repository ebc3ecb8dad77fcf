/*
 * Creates the prefs component and stores the application context in the companion when the app
 * starts, then runs the startup initializer; later code reads both through the companion.
 */
package com.obritra.android.movetovsmart

import android.app.Application
import android.content.Context
import com.obritra.android.movetovsmart.startup.Initializer
import com.obritra.android.movetovsmart.utility.MoveToObritraPrefs

class MoveToObritraApp : Application() {

  companion object {
    private var component: MoveToObritraPrefs? = null

    lateinit var context: Context

    fun getComponent() = component
  }

  override fun onCreate() {
    super.onCreate()
    component = MoveToObritraPrefs(this)
    context = this
    Initializer.getInstance(context).initialize()
  }
}
