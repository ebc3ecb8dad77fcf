/*
 * Builds a serialized NearByPayload whose syncFileTransferProgress command carries a single
 * integer progress value. No command string is set.
 */
package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.protobuf.ETModel

class SynchronizeFileTransferProgress(private val progress: Int) : Base("") {
    companion object {
        fun getCommand(payload: ETModel.NearByPayload): ETModel.AnyCommand {
            return payload.command
        }
    }

    override fun build(): ByteArray {
        // The progress integer is copied as is, with no clamping or scaling.
        val commandBuilder =
            ETModel.SynchronizeFileTransferProgressCommand.newBuilder().setProgress(progress)
        return ETModel.NearByPayload.newBuilder().setCommand(
            ETModel.AnyCommand.newBuilder().setSyncFileTransferProgress(
                commandBuilder
            )
        ).build().toByteArray()
    }

    override fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse {
        return payload.response
    }

}
