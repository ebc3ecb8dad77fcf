/*
 * Serializes a bonjour command holding cmd inside a NearByPayload. Its companion reads typed
 * bonjour fields from received payloads, either the command or the response. The instance
 * getResponse instead returns the whole AnyResponse of a reply.
 */
package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.protobuf.ETModel

class Bonjour(
    override val cmd: String
): Base(cmd) {


    companion object {

        /**
         * If the reply carries some other response type, protobuf returns the default empty
         * BonjourResponse here, not null.
         */
        fun getResponse(payload: ETModel.NearByPayload): ETModel.BonjourResponse {
            return payload.response.bonjour
        }

        fun getCommand(payload: ETModel.NearByPayload): ETModel.BonjourCommand {
            return payload.command.bonjour
        }
    }

    override fun build(): ByteArray {
        return ETModel.NearByPayload.newBuilder().setCommand(
            ETModel.AnyCommand.newBuilder()
                .setBonjour(
                    ETModel.BonjourCommand.newBuilder()
                    .setCmd(cmd)
                    )

            ).build()
            .toByteArray()
    }

    /**
     * Unlike the companion method, this one returns the untyped AnyResponse, so callers must check
     * which response is set.
     */
    override fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse {
        return payload.response
    }

}
