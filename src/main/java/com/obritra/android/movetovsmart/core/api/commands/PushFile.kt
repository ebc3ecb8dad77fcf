package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.protobuf.ETModel

/**
 * Announces one file to the peer with its id, name, payload id and item type. Base gets a fixed
 * empty string, and build never reads cmd. The companion returns a received payload's whole
 * AnyCommand.
 */
class PushFile (
    private val fileId: String,
    private val fileName: String,
    private val filePayloadId: Long,
    val type: Int
): Base("") {

    companion object {


        fun getCommand(payload: ETModel.NearByPayload): ETModel.AnyCommand
        {
            return payload.command

        }
    }

    override fun build(): ByteArray {
        // The fields map as filePayloadId to payloadId and type to itemType, with each value
        // copied unchanged.
        return ETModel.NearByPayload.newBuilder().setCommand(
            ETModel.AnyCommand.newBuilder().setPushFileName(
                ETModel.PushFileName.newBuilder()
                    .setFileId(fileId)
                    .setFileName(fileName)
                    .setPayloadId(filePayloadId)
                    .setItemType(type)
            )
        )
            .build()
            .toByteArray()
    }

    override fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse {
        return payload.response
    }
}
