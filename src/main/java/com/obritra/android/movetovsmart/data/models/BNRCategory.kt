/*
 * Maps six categories to integer codes 0 to 5 and to display titles, and from() converts a code
 * back into a category.
 */
package com.obritra.android.movetovsmart.data.models

enum class BNRCategory(var value: Int) {
    TYPE_PIMS(0), TYPE_MEDIA(1), TYPE_DOCUMENT(2), TYPE_SETTING(3), TYPE_APPLICATION(4), TYPE_OTHER(5);

    fun getTitle() = when (this) {
        TYPE_PIMS -> "PIMS"
        TYPE_MEDIA -> "Media"
        TYPE_DOCUMENT -> "Document"
        TYPE_SETTING -> "Settings"
        TYPE_APPLICATION -> "Application"
        TYPE_OTHER -> "Others"
    }

    companion object {
        /**
         * Any code outside 0 to 4 falls to TYPE_OTHER, so from(5), from(9) and from(-1) all return
         * TYPE_OTHER.
         */
        fun from(value: Int) = when(value) {
            0 -> TYPE_PIMS
            1 -> TYPE_MEDIA
            2 -> TYPE_DOCUMENT
            3 -> TYPE_SETTING
            4 -> TYPE_APPLICATION
            else -> TYPE_OTHER
        }
    }
}
