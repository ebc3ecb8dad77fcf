/*
 * Builds a serialized NearByPayload carrying a RestoreStatusCommand that holds only the command
 * string. The companion unwraps the restoreStatus command or response directly from a received
 * payload, while the instance getResponse returns the whole AnyResponse.
 */
package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.protobuf.ETModel

class RestoreStatus(override val cmd: String) : Base(cmd) {
    companion object {
        fun getCommand(payload: ETModel.NearByPayload): ETModel.RestoreStatusCommand {
            return payload.command.restoreStatus
        }

        /**
         * Protobuf returns a default message here if the payload's response holds a different
         * kind.
         */
        fun getResponse(payload: ETModel.NearByPayload): ETModel.RestoreStatusResponse {
            return payload.response.restoreStatus
        }
    }

    override fun build(): ByteArray {
        val commandBuilder = ETModel.RestoreStatusCommand.newBuilder().setCmd(cmd)
        return ETModel.NearByPayload.newBuilder().setCommand(
            ETModel.AnyCommand.newBuilder().setRestoreStatus(
                commandBuilder
            )
        ).build().toByteArray()
    }

    override fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse {
        return payload.response
    }

}
