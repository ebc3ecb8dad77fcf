/*
 * Sets the contract for every command: hold cmd, serialize itself with build, and pick the
 * response out of a reply payload.
 */
package com.obritra.android.movetovsmart.core.api.commands

import com.obritra.android.protobuf.ETModel

abstract class Base(
    open val cmd: String
) {

    abstract fun build(): ByteArray

    abstract fun getResponse(payload: ETModel.NearByPayload): ETModel.AnyResponse

}
