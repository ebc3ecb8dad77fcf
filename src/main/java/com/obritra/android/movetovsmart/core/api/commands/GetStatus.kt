/*
 * Serializes a get-status command holding cmd into NearByPayload bytes. The companion returns a
 * received payload's whole AnyCommand, and getResponse returns a reply's AnyResponse.
 */
package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.protobuf.ETModel

class GetStatus(
    override val cmd: String
): Base(cmd){

    companion object {


        /**
         * The return is untyped, so callers must check that the get-status field is the one set.
         */
        fun getCommand(payload: ETModel.NearByPayload): ETModel.AnyCommand
        {
            return payload.command

        }
    }

    override fun build(): ByteArray {
        return ETModel.NearByPayload.newBuilder().setCommand(
            ETModel.AnyCommand.newBuilder().setGetStatus(
                ETModel.GetStatusCommand.newBuilder()
                    .setCmd(cmd)
            )

        ).build()
            .toByteArray()
    }

    override fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse {
        return payload.response
    }
}
