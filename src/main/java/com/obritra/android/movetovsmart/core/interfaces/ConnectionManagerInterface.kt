/*
 * Declares a connection manager with a mutable ApplicationState, setup from an Application or a
 * Context, a reset, and a way to send response bytes tagged with a
 * USBConnectionManager.CommandCode.
 */
package com.obritra.android.movetovsmart.core.interfaces

import android.app.Application
import android.content.Context
import com.obritra.android.movetovsmart.core.managers.USBConnectionManager
import com.obritra.android.movetovsmart.utils.ApplicationState

interface ConnectionManagerInterface {
    var applicationState: ApplicationState
    fun initialize(application: Application)

    fun resetConnection()

    fun sendMtpCommonResponse(data: ByteArray, resCode: USBConnectionManager.CommandCode)
    fun initializeUsbConnection(context: Context)
}
