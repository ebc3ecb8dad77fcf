/*
 * Copies call-log entries from a JSON array into the device call log, skipping those already
 * present. addCallLogsFast parses and filters the array through removeExitedCallLog, tells
 * CallLogManager.watcher how many were skipped, then starts one CorountinesHelper task per
 * remaining entry. Each task inserts a row through addCallLog, and its callback raises a shared
 * counter and reports 1 more to the watcher.
 */
package com.obritra.android.movetovsmart.data.call

import android.content.ContentValues
import android.content.Context
import android.provider.CallLog

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obritra.android.movetovsmart.utils.CorountinesHelper

import java.lang.reflect.Type

import org.json.JSONArray
import org.json.JSONException

import timber.log.Timber

class CallUtils {
    companion object {
        private fun removeExitedCallLog(context: Context, callLogs: JSONArray) : ArrayList<CallLogModel> {
            val gson = Gson()
            // The TypeToken keeps the generic element type, so Gson builds a list of CallLogModel
            // using the serialized key names.
            val listType: Type = object : TypeToken<ArrayList<CallLogModel?>?>() {}.type
            val call: ArrayList<CallLogModel> = gson.fromJson(callLogs.toString(), listType)
            val cursor = context.contentResolver.query(CallLogManager.CallLogQuery.CONTENT_URI,
                CallLogManager.CallLogQuery.PROJECTION, null, null, null)
            // With a null cursor nothing is removed, and the whole parsed list is returned.
            cursor?.use {
                if (cursor.moveToFirst()) {
                    do {
                        val callModel = CallLogModel.fromCursorToModel(cursor)
                        // Matching uses CallLogModel.equals, and remove drops only the first equal
                        // entry, so a call listed twice in the JSON but once on the device keeps
                        // one copy.
                        if (call.contains(callModel)) {
                            call.remove(callModel)
                        }
                    } while (cursor.moveToNext())

                }
            }
            return call
        }

        @JvmStatic
        fun addCallLogsFast(context: Context, callLogs: JSONArray) {
            try {
                var count = 0
                val startTime = System.currentTimeMillis()
                val call = removeExitedCallLog(context, callLogs)
                Timber.e("longdt11 - addCallLogsFast: start before remove existed: ${callLogs.length()} - after: ${call.size}")
                // For 10 entries in the JSON with 7 left after filtering, the watcher receives 3.
                CallLogManager.watcher.onNext(callLogs.length() - call.size)

                call.forEach {
                    CorountinesHelper.start ({ addCallLog(context, it) }, {
                        count ++
                        Timber.i("longdt11 - addCallLogsFast: $count - maxSize: ${call.size}")
                        // count is checked against call.size, so the finish line is logged once
                        // the last callback has run.
                        if (count >= call.size) {
                            Timber.e("longdt11 ----- addCallLogsFast: finish ------ ${System.currentTimeMillis() - startTime}")
                        }
                        CallLogManager.watcher.onNext(1)
                    })
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e("longdt11 - addCallLogsFast ${e.message}")
            }
        }

        /**
         * Only JSONException is caught; other failures from the insert leave this method.
         */
        private fun addCallLog(context: Context, call: CallLogModel) {
            try {
                val contentValues = ContentValues()
                contentValues.put(CallLog.Calls.NUMBER, call.number)
                contentValues.put(CallLog.Calls.DATE, call.date)
                contentValues.put(CallLog.Calls.DURATION, call.duration)
                contentValues.put(CallLog.Calls.TYPE, call.type)
                contentValues.put(CallLog.Calls.IS_READ, call.isRead)
                context.contentResolver.insert(CallLog.Calls.CONTENT_URI, contentValues)
            } catch (e: JSONException) {
                Timber.e(e)
            }
        }
    }
}
