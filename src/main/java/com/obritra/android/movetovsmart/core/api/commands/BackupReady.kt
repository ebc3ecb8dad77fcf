/*
 * Builds a backup-ready command with cmd and bitPattern, wraps it in a NearByPayload and
 * serializes it to bytes. The companion hands back a received payload's command, and getResponse
 * takes the response of a reply.
 */
package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.protobuf.ETModel

class BackupReady(override val cmd: String, val bitPattern: Int): Base(cmd) {

    companion object {
        fun getCommand(payload: ETModel.NearByPayload): ETModel.AnyCommand
        {
            return payload.command

        }
    }

    override fun build(): ByteArray {
        // bitPattern is copied unchanged into the protobuf field, and this method never checks or
        // masks it.
        return ETModel.NearByPayload.newBuilder().setCommand(
            ETModel.AnyCommand.newBuilder()
                .setBackupReady(ETModel.BackupReadyCommand.newBuilder()
                    .setCmd(cmd)
                    .setBitPattern(bitPattern))

        ).build()
            .toByteArray()
    }

    override fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse {
        return payload.response
    }
}
