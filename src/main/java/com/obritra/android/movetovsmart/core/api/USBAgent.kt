/*
 * Dispatches commands arriving over a USB or nearby link. Each command's type and int parameters
 * are read from an Intent, and the command is then answered through the callback with a serialized
 * ETModel.AnyResponse, posted as an MTPCommandMessage on the default EventBus, or both. A longpoll
 * timer runs alongside. Each GET_DEVICE_INFO restarts a 15-second countdown, and a later
 * GET_DEVICE_INFO, GETSTATUS or BACKUP_APP_START cancels it. If the countdown is never cancelled,
 * ApplicationState.DISCONNECTED is posted on the bus. GETSTATUS also wipes Constants.ROOT_PATH and
 * recreates the restore and temp/apk folders before replying.
 */
package com.obritra.android.movetovsmart.core.api

import android.content.Context
import android.content.Intent
import android.os.Build

import com.obritra.android.movetovsmart.base.extensions.isAppInForeground
import com.obritra.android.movetovsmart.base.extensions.isSystemApp
import com.obritra.android.movetovsmart.core.managers.USBConnectionManager
import com.obritra.android.movetovsmart.data.models.DeviceStatus
import com.obritra.android.movetovsmart.data.models.MTPCommand
import com.obritra.android.movetovsmart.data.models.MTPCommandMessage
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.CommandDefine
import com.obritra.android.movetovsmart.utils.Constants
import com.obritra.android.movetovsmart.utils.DeviceProfileUtils
import com.obritra.android.movetovsmart.utils.toDeviceProfile
import com.obritra.android.protobuf.ETModel

import java.io.File
import java.util.Arrays
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlin.io.deleteRecursively

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class USBAgent(private val mContext: Context) {
    /**
     * Null while no countdown is pending; it is replaced after every GET_DEVICE_INFO reply.
     */
    private var longpollTimer: Timer? = null

    /**
     * onCompleteHandler is invoked only for commands that send a reply. START, READY, APP_READY and
     * RESTORESTATUS only post an event and never reply (ConnectedPCViewModel answers them). Unknown
     * commands and commands dropped on a nearby link get no reply either.
     */
    fun didReceivedCommand(connectType: USBConnectionManager.ConnectionType, command: Intent, onCompleteHandler: (ByteArray, ApplicationState?) -> Unit) {
        // A fresh builder is made per command; only the finish, app-start and status branches fill
        // in a code and use it.
        val responseBuilder = ETModel.AnyResponse.newBuilder()
        // A missing CommandType extra reads as 0, and a missing CommandParams extra gives null,
        // which is passed on unchanged into posted events.
        val mtpCommand = command.getIntExtra("CommandType", 0)
        val mtpParams = command.getIntArrayExtra("CommandParams")

        var responseCode = ETModel.ResponseCode.OK

        // BUSY is computed for every command but only reported by BACKUP_APP_START and GETSTATUS;
        // the other replies always say OK.
        if (DeviceProfileUtils.getDeviceBnRStatus() != DeviceStatus.BNRStatus.FREE) {
            responseCode = ETModel.ResponseCode.BUSY
        }

        // commands still handled over a nearby connection
        val connectedEstablished = (mtpCommand == CommandDefine.COMMAND_BONJOUR.value) or
                (mtpCommand == CommandDefine.COMMAND_GETPROFILE.value) or
                (mtpCommand == CommandDefine.COMMAND_GET_DEVICE_INFO.value)

        Timber.d("MTP COMMAND = $mtpCommand, MTP PARAMS = ${Arrays.toString(mtpParams)}")

        // On a nearby link, anything other than BONJOUR, GETPROFILE or GET_DEVICE_INFO returns
        // here, before any timer change, event or reply.
        if ((connectType == USBConnectionManager.ConnectionType.NEARBY) and !connectedEstablished) {
            Timber.e("In nearby connection -> should do nothing")
            return
        }

        when {
            mtpCommand == CommandDefine.COMMAND_BONJOUR.value -> {
                Timber.d("ReceiveMTP COMMAND: BONJOUR")
                // If the app is not in the foreground, CloudLoginActivity is launched first; the
                // reply then moves the state to CONNECTING.
                activeAppInBackground()
                onCompleteHandler(buildBonjourResponse(mContext), ApplicationState.CONNECTING)
            }
            mtpCommand == CommandDefine.COMMAND_GETPROFILE.value -> {
                Timber.d("ReceiveMTP COMMAND: GET PROFILE -> Send response for this command")
                // The encoding depends on the connection type, because toDeviceProfile receives
                // it.
                val response = buildProfileResponse(connectType)
                // no state change for a nearby connection
                if (connectType == USBConnectionManager.ConnectionType.NEARBY) {
                    onCompleteHandler(response, null)
                } else
                    onCompleteHandler(response, ApplicationState.CONNECTED)
            }
            mtpCommand == CommandDefine.COMMAND_BACKUPSTART.value -> {
                Timber.d("ReceiveMTP COMMAND: BACKUP START")
                postEventMessage(MTPCommand.BACKUP_START, mtpParams)
            }
            mtpCommand == CommandDefine.COMMAND_BACKUPREADY.value -> {
                Timber.d("ReceiveMTP COMMAND: BACKUP READY")
                postEventMessage(MTPCommand.BACKUP_READY, mtpParams)
            }
            mtpCommand == CommandDefine.COMMAND_BACKUPFINISH.value -> {
                Timber.d("ReceiveMTP COMMAND: BACKUP FINISH")
                // The event is posted before the OK reply; the reply ignores the busy status.
                postEventMessage(MTPCommand.BACKUP_FINISH, mtpParams)

                responseBuilder.code = ETModel.ResponseCode.OK
                val responseCMD = responseBuilder.build()
                onCompleteHandler(responseCMD.toByteArray(), null)
            }
            mtpCommand == CommandDefine.COMMAND_BACKUP_APP_START.value -> {
                Timber.d("ReceiveMTP COMMAND: BACKUP APP START")
                // This stops the pending DISCONNECTED timeout from the last GET_DEVICE_INFO, so
                // the app backup is not cut off by it.
                cancelLongpollTimer()
                postEventMessage(MTPCommand.BACKUP_APPLICATION_START, mtpParams)

                responseBuilder.code = responseCode
                val responseCMD = responseBuilder.build()
                onCompleteHandler(responseCMD.toByteArray(), null)
            }
            mtpCommand == CommandDefine.COMMAND_BACKUP_APP_READY.value -> {
                Timber.d("ReceiveMTP COMMAND: BACKUP APP READY")
                postEventMessage(MTPCommand.BACKUP_APPLICATION_READY, mtpParams)
            }
            mtpCommand == CommandDefine.COMMAND_BACKUP_APP_FINISH.value -> {
                Timber.d("ReceiveMTP COMMAND: BACKUP APP FINISH")
                postEventMessage(MTPCommand.BACKUP_APPLICATION_FINISH, mtpParams)

                responseBuilder.code = ETModel.ResponseCode.OK
                val responseCMD = responseBuilder.build()
                onCompleteHandler(responseCMD.toByteArray(), null)
            }
            mtpCommand == CommandDefine.COMMAND_GETSTATUS.value -> {
                Timber.d("ReceiveMTP COMMAND: GET STATUS")
                cancelLongpollTimer()
                // This blocks for at least about one second, because of two 500 ms sleeps, before
                // the reply below is sent.
                makeRestorationFolders()

                responseBuilder.code = responseCode
                val responseCMD = responseBuilder.build()
                onCompleteHandler(responseCMD.toByteArray(), null)
            }
            mtpCommand == CommandDefine.COMMAND_RESTORESTART.value -> {
                Timber.d("ReceiveMTP COMMAND: RESTORE START")

                responseBuilder.code = ETModel.ResponseCode.OK
                val responseCMD = responseBuilder.build()
                // Unlike the finish branches, the reply is sent before the event is posted.
                onCompleteHandler(responseCMD.toByteArray(), null)
                postEventMessage(MTPCommand.RESTORE_START, mtpParams)
            }
            mtpCommand == CommandDefine.COMMAND_RESTORESTATUS.value -> {
                Timber.d("ReceiveMTP COMMAND: RESTORE STATUS")
                postEventMessage(MTPCommand.RESTORE_STATUS, mtpParams)
            }
            mtpCommand == CommandDefine.COMMAND_GET_DEVICE_INFO.value -> {
                Timber.d("ReceiveMTP COMMAND: GET DEVICE INFO")
                onCompleteHandler(buildDeviceStatusResponse(connectType), null)
                // The timer is cancelled before it is restarted, so at most one Timer from this
                // agent is ever scheduled. For example, GET_DEVICE_INFO at 0 s and again at 10 s
                // moves the deadline to 25 s; with no second call, DISCONNECTED fires at 15 s.
                cancelLongpollTimer()
                restartLongpollTimer()
            }
        }
    }

    private fun activeAppInBackground() {
        if (!mContext.isAppInForeground()) {
            Timber.d("Active App from background")
            val cloudActivity = Intent()
            cloudActivity.setClassName(
                    mContext.packageName,
                    CloudLoginActivity::class.java.getName()
            )
            // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-Activity
            // Context.
            cloudActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mContext.startActivity(cloudActivity)
        }
    }

    /**
     * The reply code is always OK; only the device type varies.
     */
    private fun buildBonjourResponse(context: Context): ByteArray {
        // isSystemApp decides whether the peer sees OBRITRA or NONE_OBRITRA.
        val type =
                if (context.isSystemApp()) ETModel.BonjourResponse.DeviceType.OBRITRA
                else ETModel.BonjourResponse.DeviceType.NONE_OBRITRA
        val status = ETModel.ResponseCode.OK
        val bonjour = ETModel.BonjourResponse.newBuilder()
                .setModel(Build.MODEL)
                .setType(type)

        val anyResponse = ETModel.AnyResponse.newBuilder()
                .setCode(status)
                .setBonjour(bonjour)

        return anyResponse.build().toByteArray()
    }

    private fun buildProfileResponse(type: USBConnectionManager.ConnectionType): ByteArray {
        return DeviceProfileUtils.buildDeviceProfile(mContext).toDeviceProfile(type)
    }

    private fun makeRestorationFolders() {
        val fileRestore = File(Constants.ROOT_PATH)
        // Everything under ROOT_PATH is removed first, so the folders created below start out
        // empty.
        fileRestore.deleteRecursively()

        val pathRestore = Constants.ROOT_PATH + "/restore"
        val restore = File(pathRestore)

        // A failure is only logged; the caller still replies with responseCode.
        if (!restore.mkdirs() || !restore.isDirectory) {
            Timber.e("Make Restoration folder failed")
        }

        TimeUnit.MILLISECONDS.sleep(500)

        val pathAPK = Constants.ROOT_PATH + "/temp/apk"
        val apk = File(pathAPK)

        if (!apk.mkdirs() || !apk.isDirectory) {
            Timber.e("Make APK folder failed")
        }

        TimeUnit.MILLISECONDS.sleep(500)
    }

    private fun buildDeviceStatusResponse(type: USBConnectionManager.ConnectionType): ByteArray {
        val deviceStatus = DeviceProfileUtils.getDeviceStatus(mContext)

        // The raw enum number is used so that both branches feed the same int setter,
        // setBnrStatusValue.
        val busyStatus = ETModel.BNRStatus.ON_BUSY.number

        // A nearby peer is always told ON_BUSY, whatever the real status is; a USB peer gets the
        // device's actual BnR status value.
        val state =
            if (type == USBConnectionManager.ConnectionType.NEARBY) {
                busyStatus
            } else
                deviceStatus.bnrStatus.value
        val deviceStatusResponseBuilder = ETModel.DeviceStatusResponse.newBuilder()
            .setFreeSpace(deviceStatus.freeSpace)
            .setBatteryLevel(deviceStatus.batteryLevel)
            .setPowerConnected(deviceStatus.powerConnected)
            .setBnrStatusValue(state)
            .setFriendlyName(deviceStatus.friendlyName)

        val anyResponseBuilder = ETModel.AnyResponse.newBuilder()
            .setCode(ETModel.ResponseCode.OK)
            .setDeviceStatus(deviceStatusResponseBuilder)

        return anyResponseBuilder.build().toByteArray()
    }

    /**
     * message may be null when the Intent carried no CommandParams.
     */
    private fun postEventMessage(event: MTPCommand, message: IntArray?) {
        EventBus.getDefault().post(MTPCommandMessage(event, message))
    }

    private fun restartLongpollTimer() {
        // Each call creates a new Timer with its own background thread; cancelLongpollTimer must
        // run first, or the previous Timer is never cancelled.
        longpollTimer = Timer()
        Timber.d("Start longpoll timer!!!")
        longpollTimer?.schedule(object : TimerTask() {
            override fun run() {
                Timber.e("Timeout for waiting longpoll event (DEVICE_INFO CMD)")
                // The ApplicationState enum value itself is posted as the event, not wrapped in an
                // MTPCommandMessage.
                EventBus.getDefault().post(ApplicationState.DISCONNECTED)
            }
        }, 15000L)
    }

    private fun cancelLongpollTimer() {
        Timber.d("Cancel longpoll timer!!!")
        // cancel drops the pending task and stops the Timer thread, and purge clears cancelled
        // tasks from its queue. Setting the field to null makes later calls with no timer do
        // nothing beyond logging.
        longpollTimer?.cancel()
        longpollTimer?.purge()
        longpollTimer = null
    }
}
