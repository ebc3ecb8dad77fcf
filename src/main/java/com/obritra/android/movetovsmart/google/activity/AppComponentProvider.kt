package com.obritra.android.movetovsmart.google.activity

import com.obritra.android.movetovsmart.MoveToObritraApp
import com.obritra.android.movetovsmart.utility.MoveToObritraPrefs

internal object AppComponentProvider : () -> MoveToObritraPrefs {
  /**
   * The !! throws if this is called before MoveToObritraApp.onCreate has created the prefs.
   */
  override fun invoke(): MoveToObritraPrefs {
    return MoveToObritraApp.getComponent()!!
  }
}
