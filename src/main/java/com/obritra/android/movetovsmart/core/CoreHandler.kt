/*
 * Keeps one shared instance that owns a nearby connection manager and a USB connection manager,
 * and exposes them through the companion object. Each manager is created lazily on first access.
 * initialize hands the Application to Services first, then to both storages, then to both
 * managers.
 */
package com.obritra.android.movetovsmart.core

import android.app.Application

import com.obritra.android.movetovsmart.core.api.services.Services
import com.obritra.android.movetovsmart.core.api.storages.BNRReceiverStorage
import com.obritra.android.movetovsmart.core.api.storages.BNRSenderStorage
import com.obritra.android.movetovsmart.core.interfaces.ConnectionManagerInterface
import com.obritra.android.movetovsmart.core.interfaces.NearbyConnectionInterface
import com.obritra.android.movetovsmart.core.managers.NearbyConnectionManager
import com.obritra.android.movetovsmart.core.managers.USBConnectionManager

/**
 * Description: Handle core system operations
 */
class CoreHandler {

  companion object {
    /**
     * Every companion member delegates to this single instance, so all callers share the same two
     * manager objects.
     */
    private val shared = CoreHandler()

    fun initialize(application: Application) = shared.initialize(application)

    val nearbyConnectionManager : NearbyConnectionInterface
    get() = shared.privateNearbyConnectionManager

    val usbConnectionManager : ConnectionManagerInterface
    get() = shared.privateConnectionManager
  }

  /**
   * Created on first access, which may happen before initialize runs; only initialize passes the
   * Application to it.
   */
  private val privateNearbyConnectionManager by lazy {NearbyConnectionManager()}
  private val privateConnectionManager by lazy {USBConnectionManager()}

  private fun initialize(application: Application) {
    Services.provideContext(application)
    BNRReceiverStorage.initialize(application)
    BNRSenderStorage.initialize(application)
    // These calls go through the companion getters, so they reach the managers of the shared
    // instance, which is the only one that initialize is ever called on.
    nearbyConnectionManager.initialize(application)
    usbConnectionManager.initialize(application)
  }


}
