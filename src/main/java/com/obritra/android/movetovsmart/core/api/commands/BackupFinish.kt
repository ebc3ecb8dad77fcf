/*
 * Builds a backup-finish command holding cmd, wraps it in a NearByPayload and serializes it to
 * bytes for sending. The companion reads the command back out of a received payload, and
 * getResponse takes the response part of a reply payload.
 */
package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.protobuf.ETModel

class BackupFinish(override val cmd: String): Base(cmd) {

    companion object {
        /**
         * Returns the whole AnyCommand, not its backup-finish field, so the caller must check
         * which command is set.
         */
        fun getCommand(payload: ETModel.NearByPayload): ETModel.AnyCommand
        {
            return payload.command
        }
    }

    override fun build(): ByteArray {

        return ETModel.NearByPayload.newBuilder().setCommand(
            ETModel.AnyCommand.newBuilder()
                .setBackupFinish(
                    ETModel.BackupFinishCommand.newBuilder()
                        .setCmd(cmd)
                )
        ).build()
            .toByteArray()
    }

    override fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse {
        return payload.response
    }

}
