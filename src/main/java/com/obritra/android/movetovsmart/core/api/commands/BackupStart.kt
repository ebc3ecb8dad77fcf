/*
 * Builds a backup-start command holding cmd inside a NearByPayload and serializes it to bytes.
 * Unlike the backup-finish and backup-ready helpers, the companion here returns the typed
 * backup-start field of a received payload. getResponse gives back the reply's AnyResponse.
 */
package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.protobuf.ETModel

class BackupStart(override val cmd: String): Base(cmd) {

    companion object {
        /**
         * With protobuf, if another command is set, this returns the default empty
         * BackupStartCommand rather than null.
         */
        fun getCommand(payload: ETModel.NearByPayload): ETModel.BackupStartCommand {
            return payload.command.backupStart
        }
    }

    override fun build(): ByteArray {
        return ETModel.NearByPayload.newBuilder().setCommand(
            ETModel.AnyCommand.newBuilder()
                .setBackupStart(
                    ETModel.BackupStartCommand.newBuilder()
                        .setCmd(cmd)
                )
        ).build()
            .toByteArray()
    }

    override fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse {
        return payload.response
    }

}
