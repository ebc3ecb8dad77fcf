/*
 * Command kinds covering connection, profile and status queries, backup and application backup
 * stages, restore and device info.
 */
package com.obritra.android.movetovsmart.data.models

enum class MTPCommand {
    DISCONNECT,
    CONNECTED,
    GET_PROFILE,
    GET_STATUS,
    BACKUP_INFO,
    BACKUP_START,
    BACKUP_READY,
    BACKUP_APPLICATION_START,
    BACKUP_APPLICATION_READY,
    BACKUP_APPLICATION_FINISH,
    BACKUP_FINISH,
    RESTORE_START,
    RESTORE_STATUS,
    DEVICE_INFO
}
