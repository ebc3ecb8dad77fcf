/*
 * Builds a serialized NearByPayload carrying a SkipReceivingBnRItemCommand with the command string
 * and an integer item type. getCommand and getResponse unwrap a received payload.
 */
package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.protobuf.ETModel

class SkipReceivingBnRItem(override val cmd: String, private val itemType: Int) : Base(""){
    companion object {
        fun getCommand(payload: ETModel.NearByPayload): ETModel.AnyCommand {
            return payload.command
        }
    }

    override fun build(): ByteArray {
        // The overriding cmd property, not the value passed to Base, is what goes into the
        // message.
        val skipCommand = ETModel.SkipReceivingBnRItemCommand.newBuilder()
            .setCmd(cmd)
            .setItemType(itemType)

        return ETModel.NearByPayload.newBuilder().setCommand(
            ETModel.AnyCommand.newBuilder().setSkipReceivingBnRItem(
                skipCommand
            )
        ).build().toByteArray()
    }

    override fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse {
        return payload.response
    }


}
