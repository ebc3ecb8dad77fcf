/*
 * Serializes a get-profile command holding cmd into NearByPayload bytes. The companion reads the
 * typed device-profile response or the get-profile command from received payloads. The instance
 * getResponse returns the whole AnyResponse.
 */
package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.protobuf.ETModel

class GetProfile(
    override val cmd: String
): Base(cmd){

    companion object {

        /**
         * With protobuf, a reply of another type yields an empty DeviceProfileResponse rather than
         * null.
         */
        fun getResponse(payload: ETModel.NearByPayload): ETModel.DeviceProfileResponse {
            return payload.response.deviceProfile
        }

        fun getCommand(payload: ETModel.NearByPayload): ETModel.GetProfileCommand {
            return payload.command.getProfile
        }
    }

    override fun build(): ByteArray {
        return ETModel.NearByPayload.newBuilder().setCommand(
            ETModel.AnyCommand.newBuilder().setGetProfile(
                ETModel.GetProfileCommand.newBuilder()
                    .setCmd(cmd)
            )
        )
            .build()
            .toByteArray()
    }

    override fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse {
        return payload.response
    }
}
