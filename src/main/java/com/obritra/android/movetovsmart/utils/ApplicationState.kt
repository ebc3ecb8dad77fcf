/*
 * Lists the app's connection, backup, restore and transfer states, each tied to its own integer
 * code from 0x00 to 0x10, exposed through value.
 */
package com.obritra.android.movetovsmart.utils

enum class ApplicationState(val value: Int) {
    NOT_CONNECTED(0x00),
    INITIALIZED(0x01),
    CONNECTING(0x02),
    CONNECTED(0x03),
    EXCHANGE_PROFILE(0x04),
    BACKUP_START(0x05),
    BACKUP_IN_PROGRESS(0x06),
    BACKUP_FINISH(0x07),
    BNR_TRANSFER(0x08),
    RESTORE_START(0x09),
    RESTORE_IN_PROGRESS(0x0A),
    RESTORE_FINISH(0x0B),
    CONNECTION_ERROR(0x0C),
    DISCONNECTED(0x0D),
    INITIALIZING(0x0E),

    CANCEL_FILE_TRANSFER( 0x0F),

    SKIP_RECEIVING_ITEM_FROM_RECEIVER(0x10)
}
