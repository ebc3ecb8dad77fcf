/*
 * Represents one call-log entry, filled either from JSON through Gson using the serialized names
 * or from a call-log cursor row, and compared by date, type, duration and number so an incoming
 * entry can be matched to one already on the device.
 */
package com.obritra.android.movetovsmart.data.call

import android.database.Cursor

import com.google.gson.annotations.SerializedName
import com.obritra.android.movetovsmart.utils.getLongNotNull
import com.obritra.android.movetovsmart.utils.getStringNotNull

data class CallLogModel (
    @SerializedName("date")
    val date: String,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("is_read")
    val isRead: Int,
    @SerializedName("new")
    val new: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("type")
    val type: String
) {
    // Two entries are the same call when date, type, duration and number match; isRead and new are ignored
    override fun equals(any: Any?): Boolean {
        if (any is CallLogModel) {
            return any.date == date && any.type == type
                    && any.duration == duration && any.number == number
        }
        // Any other type or null falls back to identity comparison from Any, which gives false
        // here.
        return super.equals(any)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {
        @JvmStatic
        fun fromCursorToModel(cursor: Cursor): CallLogModel {
            // Date, duration and type are read as longs and turned into strings, so a duration of
            // 95 becomes "95" and can equal the JSON value; the cursor must already sit on a row.
            return CallLogModel(
                date = cursor.getLongNotNull(CallLogManager.CallLogQuery.DATE_ID).toString(),
                duration = cursor.getLongNotNull(CallLogManager.CallLogQuery.DURATION_ID).toString(),
                isRead = 1,
                new = "1",
                number = cursor.getStringNotNull(CallLogManager.CallLogQuery.NUMBER_ID),
                type = cursor.getLongNotNull(CallLogManager.CallLogQuery.TYPE_ID).toString()
            )
        }
    }
}
