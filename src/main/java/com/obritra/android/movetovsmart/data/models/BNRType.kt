/*
 * Defines data types whose codes are distinct powers of two from 1 to 0x2000. Each type reports
 * whether it is folder based and which file name it uses, and from() turns a code back into a
 * type.
 */
package com.obritra.android.movetovsmart.data.models

enum class BNRType(var value: Int) {
    TYPE_CONTACT(1), TYPE_MESSAGE(2), TYPE_CALLLOG(4), TYPE_CALENDAR(8), TYPE_PHOTO(0x10),
    TYPE_VIDEO(0x20),
    TYPE_MUSIC(0x40),
    TYPE_APPLICATION(0x80),
    TYPE_DOCUMENT(0x100),
    TYPE_SETTING(0x200),
    TYPE_VOICE(0x400),
    TYPE_OTHER(0x800),
    TYPE_NONE(0x1000),
    TYPE_BACKUP_INFO(0x2000);

    /**
     * Music, photo, video, application, document and voice return true, and every other type
     * returns false.
     */
    fun isFolderType(): Boolean = when (this) {
        TYPE_MUSIC, TYPE_PHOTO, TYPE_VIDEO, TYPE_APPLICATION, TYPE_DOCUMENT, TYPE_VOICE -> true
        else -> false
    }
    /**
     * Types without a fixed file get a name built from their decimal code, so TYPE_PHOTO yields
     * Unknown_16 because 0x10 is 16.
     */
    fun fileName() = when (this) {
        TYPE_CONTACT -> "contact.vsm"
        TYPE_MESSAGE -> "message.vsm"
        TYPE_CALLLOG -> "call_log.vsm"
        TYPE_CALENDAR -> "calendar.vsm"
        TYPE_SETTING -> "setting.vsm"
        TYPE_BACKUP_INFO -> "restoreInfo.vsm"
        else -> "Unknown_${this.value}"
    }

    companion object {
        /**
         * Only exact single codes match, so a combined value such as 3 (1 plus 2), or any unlisted
         * code, falls back to TYPE_NONE.
         */
        fun from(value: Int) = when(value) {
            1 -> TYPE_CONTACT
            2 -> TYPE_MESSAGE
            4 -> TYPE_CALLLOG
            8 -> TYPE_CALENDAR
            0x10 -> TYPE_PHOTO
            0x20 -> TYPE_VIDEO
            0x40 -> TYPE_MUSIC
            0x80 -> TYPE_APPLICATION
            0x100 -> TYPE_DOCUMENT
            0x200 -> TYPE_SETTING
            0x400 -> TYPE_VOICE
            0x800 -> TYPE_OTHER
            0x1000 -> TYPE_NONE
            0x2000 -> TYPE_BACKUP_INFO
            else -> TYPE_NONE
        }
    }
}
