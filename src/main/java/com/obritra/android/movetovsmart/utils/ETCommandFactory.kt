/*
 * Builds typed command objects from a loosely typed parameter map, and serializes a response code
 * into payload bytes. The caller picks a command through the reified type argument of create.
 * create matches that type against the known command classes, reads the fields the command needs
 * from the map, and pairs most commands with their code from ETCommand. It throws
 * IllegalArgumentException on an unknown type or on a missing or mistyped parameter.
 * buildAnyResponse does not depend on create and wraps a ResponseCode for sending.
 */
package com.obritra.android.movetovsmart.utils

import com.obritra.android.movetovsmart.core.api.commands.BackupFinish
import com.obritra.android.movetovsmart.core.api.commands.BackupReady
import com.obritra.android.movetovsmart.core.api.commands.BackupStart
import com.obritra.android.movetovsmart.core.api.commands.Base
import com.obritra.android.movetovsmart.core.api.commands.Bonjour
import com.obritra.android.movetovsmart.core.api.commands.CancelFileTransfer
import com.obritra.android.movetovsmart.core.api.commands.FileFailed
import com.obritra.android.movetovsmart.core.api.commands.GetDeviceStatus
import com.obritra.android.movetovsmart.core.api.commands.GetProfile
import com.obritra.android.movetovsmart.core.api.commands.GetStatus
import com.obritra.android.movetovsmart.core.api.commands.GetTransferStatus
import com.obritra.android.movetovsmart.core.api.commands.PushFile
import com.obritra.android.movetovsmart.core.api.commands.RestorePushInfo
import com.obritra.android.movetovsmart.core.api.commands.RestoreStart
import com.obritra.android.movetovsmart.core.api.commands.RestoreStatus
import com.obritra.android.movetovsmart.core.api.commands.SkipReceivingBnRItem
import com.obritra.android.movetovsmart.core.api.commands.SynchronizeFileTransferProgress
import com.obritra.android.movetovsmart.data.models.BnRItem
import com.obritra.android.protobuf.ETModel.AnyResponse
import com.obritra.android.protobuf.ETModel.NearByPayload
import com.obritra.android.protobuf.ETModel.ResponseCode

class ETCommandFactory {
    companion object {

        /**
         * Inline with a reified T, so the class check runs at each call site. The when yields a
         * Base that is then cast to T, and the cast holds because each branch builds exactly the
         * class it tested for. Parameters are read with safe casts, so a present value of the
         * wrong type is treated the same as an absent one.
         */
        inline fun <reified T : Base> create(params: HashMap<String, Any?>): T {
            return when {
                T::class == BackupFinish::class -> {
                    BackupFinish(ETCommand.BACKUP_FINISH.cmd)
                }
                T::class == BackupReady::class -> {
                    // Requires an Int under "bit_pattern_key"; a null, absent or non-Int value
                    // throws.
                    val bitMask = params["bit_pattern_key"] as? Int
                        ?: throw IllegalArgumentException()
                    BackupReady(ETCommand.BACKUP_READY.cmd, bitMask)
                }
                T::class == BackupStart::class -> {
                    BackupStart(ETCommand.BACKUP_START.cmd)
                }
                T::class == Bonjour::class -> {
                    Bonjour(ETCommand.BONJOUR.cmd)
                }
                T::class == GetProfile::class -> {
                    GetProfile(ETCommand.GET_PROFILE.cmd)
                }
                T::class == GetDeviceStatus::class -> {
                    GetDeviceStatus(ETCommand.GET_DEVICE_STATUS.cmd)
                }
                T::class == CancelFileTransfer::class -> {
                    CancelFileTransfer(ETCommand.CANCEL_FILE_TRANSFER.cmd)
                }

                // Built from the progress value alone, with no ETCommand code passed in, unlike
                // the other branches here.
                T::class == SynchronizeFileTransferProgress::class -> {
                    val progress = params["progress"] as? Int
                        ?: throw IllegalArgumentException()
                    SynchronizeFileTransferProgress(progress)
                }
                T::class == SkipReceivingBnRItem::class -> {
                    val itemTypeKey = params["item_type_key"] as? Int
                        ?: throw IllegalArgumentException()
                    SkipReceivingBnRItem(ETCommand.SKIP_RECEIVING_BNRITEM.cmd, itemTypeKey)
                }
                T::class == GetStatus::class -> {
                    GetStatus(ETCommand.GET_STATUS.cmd)
                }
                T::class == GetTransferStatus::class -> {
                    GetTransferStatus(ETCommand.GET_TRANSFER_STATUS.cmd)
                }
                T::class == PushFile::class -> {
                    val fileId = params["file_id"] as? String
                    val fileName = params["file_name_key"] as? String
                    // The payload id must be boxed as a Long: an Int such as 5 fails the as? Long
                    // cast, becomes null and triggers the throw below.
                    val payloadId = params["file_payload_id_key"] as? Long
                    val itemTypeKey = params["item_type_key"] as? Int
                    // All four values are required, and any one missing throws before PushFile is
                    // built.
                    if (fileId == null || fileName == null || payloadId == null || itemTypeKey == null) {
                        throw IllegalArgumentException()
                    }
                    PushFile(fileId, fileName, payloadId, itemTypeKey)
                }
                T::class == FileFailed::class -> {
                    val fileId = params["file_id"] as? String
                    val parentId = params["parent_id"] as? String
                    if (fileId == null || parentId == null) {
                        throw IllegalArgumentException()
                    }
                    FileFailed(fileId, parentId)
                }

                T::class == RestorePushInfo::class -> {
                    val list = params["restore_item_list"]
                    val bnrItems = arrayListOf<BnRItem>()
                    // Only a List is accepted. Elements that are not BnRItem are dropped without
                    // error, so a list of 3 with one foreign element yields 2 items, and an empty
                    // list yields an empty RestorePushInfo.
                    if (list is List<*>) {
                        list.forEach {
                            if (it is BnRItem) {
                                bnrItems.add(it)
                            }
                        }
                    } else {
                        throw IllegalArgumentException()
                    }
                    RestorePushInfo(ETCommand.RESTORE_PUSH_INFO.cmd, bnrItems)
                }
                T::class == RestoreStart::class -> {
                    // Reads the key "bit_pattern", not the "bit_pattern_key" that BackupReady
                    // reads, so a map built for one is not read by the other.
                    val bitMask = params["bit_pattern"] as? Int
                        ?: throw IllegalArgumentException()
                    RestoreStart(ETCommand.RESTORE_START.cmd, bitMask)
                }

                T::class == RestoreStatus::class -> {
                    RestoreStatus(ETCommand.RESTORE_STATUS.cmd)
                }

                else -> {
                    // Any Base subtype not matched above throws, so each command class needs its
                    // own branch.
                    throw IllegalArgumentException()
                }
            } as T
        }

        /**
         * Nests the code in an AnyResponse, sets that as the response of a NearByPayload, and
         * returns the payload's protobuf-serialized bytes.
         */
        fun buildAnyResponse(state: ResponseCode): ByteArray {
            return NearByPayload.newBuilder()
                .setResponse(
                    AnyResponse.newBuilder()
                        .setCode(state)
                ).build()
                .toByteArray()
        }
    }
}
