/*
 * Serializes a cancel-file-transfer command holding cmd into NearByPayload bytes. The companion
 * extracts that typed command from a received payload, and getResponse returns a reply's
 * AnyResponse.
 */
package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.protobuf.ETModel

class CancelFileTransfer(
    override val cmd: String
): Base(cmd) {

    companion object {
        /**
         * Gives the default empty message, not null, when the payload holds a different command.
         */
        fun getCommand(payload: ETModel.NearByPayload): ETModel.CancelFileTransferCommand {
            return payload.command.cancelFileTransfer
        }
    }

    override fun build(): ByteArray {
        return ETModel.NearByPayload.newBuilder().setCommand(
            ETModel.AnyCommand.newBuilder()
                .setCancelFileTransfer(
                    ETModel.CancelFileTransferCommand
                        .newBuilder()
                        .setCmd(cmd)
                )
        ).build()
            .toByteArray()
    }

    override fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse {
       return payload.response
    }

}
