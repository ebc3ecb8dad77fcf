/*
 * Builds a serialized NearByPayload carrying a RestoreStartCommand with the given command string
 * and bit pattern. getCommand and getResponse unwrap the command or the response from a received
 * payload.
 */
package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.protobuf.ETModel

class RestoreStart(override val cmd: String, val bitPattern: Int) : Base(cmd) {
    companion object {
        fun getCommand(payload: ETModel.NearByPayload): ETModel.AnyCommand {
            return payload.command
        }
    }

    override fun build(): ByteArray {
        // The bit pattern is copied unchanged into the protobuf field.
        val commandBuilder =
            ETModel.RestoreStartCommand.newBuilder().setCmd(cmd).setBitPattern(bitPattern)
        return ETModel.NearByPayload.newBuilder().setCommand(
            ETModel.AnyCommand.newBuilder().setRestoreStart(
                commandBuilder
            )
        ).build().toByteArray()
    }

    override fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse {
        return payload.response
    }

}
