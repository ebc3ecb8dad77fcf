/*
 * Serializes a get-device-status command holding cmd into NearByPayload bytes. The companion pulls
 * typed fields from received payloads: the device-status response or the command. The instance
 * getResponse returns the untyped AnyResponse.
 */
package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.protobuf.ETModel

class GetDeviceStatus(
    override val cmd: String
): Base(cmd){

    companion object {

        /**
         * Returns the default empty DeviceStatusResponse if the reply holds a different response,
         * so an unexpected reply does not show up as null.
         */
        fun getResponse(payload: ETModel.NearByPayload): ETModel.DeviceStatusResponse {
            return payload.response.deviceStatus
        }

        fun getCommand(payload: ETModel.NearByPayload): ETModel.GetDeviceStatusCommand {
            return payload.command.getDeviceStatus
        }
    }

    override fun build(): ByteArray {
        return ETModel.NearByPayload.newBuilder().setCommand(
            ETModel.AnyCommand.newBuilder()
                .setGetDeviceStatus(
                    ETModel.GetDeviceStatusCommand.newBuilder()
                        .setCmd(cmd)
                )
        ).build()
            .toByteArray()
    }

    override fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse {
        return payload.response
    }

}
