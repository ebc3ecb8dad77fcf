package com.obritra.android.movetovsmart.utils

/**
 * The cmd string each command carries on the wire; receivers only log it, senders compare it
 * locally.
 */
enum class ETCommand(val cmd: String) {
    BONJOUR("bonjour"),
    GET_PROFILE("get_profile"),
    GET_DEVICE_STATUS("get_device_status"),
    GET_STATUS("get_status"),
    GET_TRANSFER_STATUS("get_transfer_status"),
    BACKUP_START("backup_start"),
    BACKUP_READY("backup_ready"),
    BACKUP_FINISH("backup_finish"),
    CANCEL_FILE_TRANSFER("cancel_file_transfer"),
    SKIP_RECEIVING_BNRITEM("skip_receiving_bnritem"),
    PUSH_FILE("push_file"),
    RESTORE_PUSH_INFO("restore_push_info"),
    RESTORE_START("restore_start"),
    RESTORE_STATUS("restore_status"),
    SYNCHRONIZE_FILE_TRANSFER_PROGRESS("synchronize_file_transfer_progress")
}
