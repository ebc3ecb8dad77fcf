/*
 * Runs a USB command link to a host over Android broadcasts. initialize stores the context, builds
 * a USBAgent, subscribes to the nearby manager's connection stream and registers a receiver.
 * Incoming command broadcasts go to the agent; its reply bytes get a one-byte flag in front and
 * are broadcast back, and any new state is posted on EventBus. mConnectionType is shared by the
 * receiver, the nearby subscription and the public methods to record which transport owns the
 * session. initialize must run before commands arrive, since mAgent is lateinit.
 */
package com.obritra.android.movetovsmart.core.managers

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.core.api.USBAgent
import com.obritra.android.movetovsmart.core.interfaces.ConnectionManagerInterface
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.protobuf.ETModel
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.nio.ByteBuffer

/**
 * connection protocol manager
 */

class USBConnectionManager : ConnectionManagerInterface {

    //#region CommandCode
    enum class CommandCode(val code: Int) {
        /**
         * Sent as the BRT_KEY_RESPONSE_CODE extra; sendResponse uses CmdSuccess unless a code is
         * passed.
         */
        CmdSuccess      (0x6001),
        CmdFail         (0x6002),
        CmdProcessing   (0x6003),
        CmdUnknow       (0x6111),
    }
    //#endregion

    //#region connection type
    enum class ConnectionType {
        NONE, NEARBY, USB,
    }
    //#endregion

    //#region Response flag
    enum class ResponseFlag(val flag: Byte) {
        /**
         * Value of the first byte of each response payload; sendResponse only ever writes
         * VsmFinish.
         */
        VsmFinish   (0.toByte()),
        VsmContinue (1.toByte()),
        VsmCorrupt  (2.toByte())
    }
    //#endregion

    //#region field
    private lateinit var mAgent : USBAgent
    private lateinit var mContext: Context
    /**
     * NONE means neither transport has claimed the session; the first USB command or a nearby
     * CONNECTING state claims it.
     */
    var mConnectionType = ConnectionType.NONE
    //#endregion
    
    //#region organize
    private var mCurrentState = ApplicationState.NOT_CONNECTED
    /**
     * Holds the subscription made in initialize; its error handler removes its own entry.
     */
    private val disposables = mutableSetOf<Disposable>()
    //#endregion
    
    //#region receiver
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.d("RECEIVE broadcast when connection = $mConnectionType")
            // A null action still enters the when and falls to the logging branch.
            if (intent != null) intent.action.let {
                Timber.d("RECEIVE action $it")
                when (it) {
                    BRT_VSM_MTP_COMMAND             -> {
                        // Only a command arriving while unclaimed switches to USB and stops
                        // nearby; a command during a NEARBY session is still passed to the agent
                        // with the NEARBY type.
                        if (mConnectionType == ConnectionType.NONE) {
                            mConnectionType = ConnectionType.USB
                            CoreHandler.nearbyConnectionManager.stopAll()
                        }
                        // Either callback value may be null: null bytes send no response, a null
                        // state posts nothing.
                        mAgent.didReceivedCommand(mConnectionType, intent){ resBytes, newState ->
                            resBytes?.let { response ->
                                sendResponse(response)
                            }
                            newState?.let { appState ->
                                EventBus.getDefault().post(appState)
                            }
                        }
                    }
                    // Power loss counts as a disconnect only while USB owns the session; during
                    // NEARBY or NONE it is ignored.
                    ACTION_UNCHARGED                ->{
                        if (mConnectionType == ConnectionType.USB) EventBus.getDefault().post(ApplicationState.DISCONNECTED)
                    }
                    else                            -> { Timber.d("RECEIVE action $it -> TBD") }
                }
            }
        }
    }
    //#endregion
    
    //#region interface implement
    override fun initialize(application: Application) {
        mContext = application
        mAgent = USBAgent(application)

        // subscribe connection status
        lateinit var disposable: Disposable

        // Declared lateinit before assignment so the error lambda can remove this same disposable
        // from the set.
        disposable = CoreHandler.nearbyConnectionManager
            .connectionObservable
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe(
                {
                    Timber.d("Connection State changed to $it")
                    mCurrentState = it
                    if (it == ApplicationState.CONNECTING) {
                        mConnectionType = ConnectionType.NEARBY
                    }
                    else if ((it == ApplicationState.DISCONNECTED)||(it == ApplicationState.INITIALIZED)) {
                        // Releases only a NEARBY claim, so a USB session survives nearby
                        // disconnects and re-initialisation.
                        if (mConnectionType == ConnectionType.NEARBY) mConnectionType = ConnectionType.NONE
                    }
                }, {
                    Timber.e("Connection Error - ${it.localizedMessage}")
                    it.printStackTrace()
                    disposables.remove(disposable)
                })
        disposables.add(disposable)
        // broadcast receiver
        registerBroadcast()
    }

    /**
     * Shares mCurrentState with the subscription; setting it posts no event.
     */
    override var applicationState: ApplicationState
        get() = mCurrentState
        set(value) {
            mCurrentState = value
        }

    override fun sendMtpCommonResponse(data: ByteArray, resCode: CommandCode) {
        sendResponse(data, resCode)
    }

    override fun resetConnection() {
        // Clears any claim so the next USB command or nearby CONNECTING state can take the session
        // again.
        applicationState = ApplicationState.INITIALIZING
        mConnectionType = ConnectionType.NONE
    }
    //#endregion

    //#region Register broadcast
    private fun registerBroadcast() {
        Timber.d("registerBroadcast for USB connection")
        val intentFilter = IntentFilter().apply {
            addAction(BRT_VSM_MTP_COMMAND)
            // Registered, but the receiver has no branch for it, so such broadcasts are only
            // logged.
            addAction(BRT_ACT_COMMAND_REQUEST)
            addAction(ACTION_UNCHARGED)
        }
        mContext.registerReceiver(mReceiver, intentFilter)
    }
    //#endregion

    //#region Send Response
    private fun sendResponse(response: ByteArray, responseCode: CommandCode = CommandCode.CmdSuccess) {
        // One-byte buffer holding the flag; for a 3-byte response b0 b1 b2 the payload becomes 4
        // bytes: 0, b0, b1, b2.
        val sendFlag = ByteBuffer.allocate(HEADER_LENGTH).put(ResponseFlag.VsmFinish.flag).array()
// init response
        val responseIntent = Intent().apply {
            val formatted = ByteArray(response.size + HEADER_LENGTH)
            System.arraycopy(sendFlag, 0, formatted, 0, HEADER_LENGTH)
            System.arraycopy(response, 0, formatted, HEADER_LENGTH, response.size)
            action = BRT_ACT_COMMAND_RESPONSE
            // Receivers read the numeric code and the flagged bytes under these two keys.
            putExtra(BRT_KEY_RESPONSE_CODE, responseCode.code)
            putExtra(BRT_KEY_RESPONSE_BYTES, formatted)
        }

// send response
        Timber.d("Send MTP broadcast to package and action $responseCode")
        mContext.sendBroadcast(responseIntent)
    }
    //#endregion

    companion object {
        //#region Constants
        // length of the response flag header put in front of each response
        const val HEADER_LENGTH = 0x01
        // intent
        // intent action for command requests
        const val BRT_ACT_COMMAND_REQUEST = "com.vinsmart.commander.BRT_ACT_COMMAND_REQUEST"
        // intent action used to send response data
        const val BRT_ACT_COMMAND_RESPONSE = "com.vinsmart.commander.BRT_ACT_COMMAND_RESPONSE"
        // Intent to receive USB connection request
        const val BRT_VSM_MTP_COMMAND = "com.vinsmart.commander.BRT_VSM_MTP_COMMAND"
        // broadcast extended key of response action
        // key for the response bytes
        const val BRT_KEY_RESPONSE_BYTES = "ResponseBytes"
        // key for the response code
        const val BRT_KEY_RESPONSE_CODE = "ResponseCode"
        // Command params
        const val COMMAND_PARAM_KEY = "CommandParams"
        const val COMMAND_TYPE_KEY = "CommandType"
        // uncharge action
        const val ACTION_UNCHARGED = "android.intent.action.ACTION_POWER_DISCONNECTED"
        //#endregion

    }
    
    override fun initializeUsbConnection(context: Context) {
        // Keeps a context already set by initialize; claims USB without stopping nearby, then
        // answers with an OK AnyResponse.
        if (!this::mContext.isInitialized) mContext = context
        mConnectionType = ConnectionType.USB
        val okResponse = ETModel.AnyResponse.newBuilder().setCode(ETModel.ResponseCode.OK).build().toByteArray()
        sendResponse(okResponse)
    }
}
