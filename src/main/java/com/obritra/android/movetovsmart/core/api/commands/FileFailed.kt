/*
 * Reports one failed file transfer by serializing a FileTransferFailed command with the file and
 * parent ids. Base gets a fixed empty string, and build never reads cmd.
 */
package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.protobuf.ETModel

class FileFailed(
    private val fileId: String,
    private val parentId: String
): Base("") {

    companion object {


        fun getCommand(payload: ETModel.NearByPayload): ETModel.AnyCommand
        {
            return payload.command

        }
    }

    override fun build(): ByteArray {
        // fileId is written into the childId field, so receivers see it under that name.
        return ETModel.NearByPayload.newBuilder().setCommand(
            ETModel.AnyCommand.newBuilder().setFileTransferFailed(
                ETModel.FileTransferFailed.newBuilder()
                    .setChildId(fileId)
                    .setParentId(parentId)
            )
        )
            .build()
            .toByteArray()
    }

    override fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse {
        return payload.response
    }
}
