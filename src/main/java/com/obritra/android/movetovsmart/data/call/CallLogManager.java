/*
 * Moves call history between a backup database, JSON and the Android call log provider.
 * parseDatabase reads call rows through BackupDatabaseHelper, turns each into a JSON object with
 * number, date, duration, type and is_read, and writes the array to a file. getAllCallLog exports
 * the device call log as chunks of JSON in a similar shape. addCallLogs writes JSON entries back,
 * skipping those that lookupCallLog already finds. It sends full chunks to a thread pool as bulk
 * inserts and inserts the rest one at a time. Progress goes out through the static watcher
 * subject.
 */
package com.obritra.android.movetovsmart.data.call;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.text.TextUtils;

import com.obritra.android.movetovsmart.utils.BackupDatabaseHelper;
import com.obritra.android.movetovsmart.utils.CommonUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CallLogManager {
    private static final String kCallLogAddress = "address";
    private static final String kCallLogDate = "date";
    private static final String kCallLogDuration = "duration";
    private static final String kCallLogDir = "dir";
    /**
     * Column positions 0 to 6 in the cursor returned by getCallDataFromStore. Each one is one more
     * than the one before, so their order must match the column order of that query.
     */
    private static final int iosCallAddress = 0;
    private static final int iosCallDate = iosCallAddress + 1;
    private static final int iosCallDuration = iosCallDate + 1;
    private static final int iosCallFlags = iosCallDuration + 1;
    private static final int iosCallIsRead = iosCallFlags + 1;
    private static final int iosCallFaceTime = iosCallIsRead + 1;
    private static final int iosCallZPK = iosCallFaceTime + 1;
    private static HashMap<String, String> addressMap = new HashMap<>();
    /**
     * addCallLogs emits how many entries it has handled: chunkSize per batch and 1 per single
     * entry, with skipped duplicates counted. A PublishSubject sends only to current subscribers,
     * so subscribe before the import starts.
     */
    public static PublishSubject<Integer> watcher = PublishSubject.create();

    /**
     * Returns how many calls were collected. The result is 0 when the database does not open or
     * has no rows, and the file is written only when the count is above zero.
     */
    public static int parseDatabase(Context context, String path) {
        JSONArray callArray = new JSONArray();
        try {
            BackupDatabaseHelper backupDatabaseHelper;
            boolean flag;
            Cursor cursor;
            JSONObject jobj;
            String address;
            long duration;
            int type;
            int isRead;
            backupDatabaseHelper = new BackupDatabaseHelper(context, path);
            flag = backupDatabaseHelper.openDataBase(path);
            if (flag) {
                cursor = backupDatabaseHelper.getCallDataFromStore();
                try {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        jobj = new JSONObject();
                        int flags = cursor.getInt(iosCallFlags);
                        duration = cursor.getLong(iosCallDuration);
                        // Bit 0 of flags picks the Android call type: 2 (outgoing) when the bit is
                        // set, otherwise 1 (incoming). For example, flags 5 gives 5 & 1 = 1 and so
                        // type 2, while flags 4 gives type 1.
                        if ((flags & (1)) == (1)) {
                            type = 2;
                        } else {
                            type = 1;
                        }
                        isRead = cursor.getInt(iosCallIsRead);
                        int isBus = flags & 16;
                        int state;
                        // sign of the call duration
                        if(duration < 0) {
                            state = -1;
                        } else if(duration == 0) {
                            state = 0;
                        } else {
                            state = 1;
                        }
                        address = "";
                        // The address is read as text first. If that throws, the column is read as
                        // a blob and decoded with the platform default charset. If both fail, the
                        // address stays empty and no "number" key is written.
                        try {
                            address = cursor.getString(iosCallAddress);
                        } catch(Exception e) {
                            try {
                                byte[] blob = cursor.getBlob(iosCallAddress);
                                if (blob != null && blob.length > 0) {
                                    address =  new String(blob);
                                }
                            } catch (Exception e2) {
                            }
                        }
                        if (!TextUtils.isEmpty(address)) {
                            jobj.put("number", address);
                        }
                        // The stored value is in seconds. It is shifted by 978307200 seconds and
                        // then scaled to milliseconds, so a stored 100 becomes (100 + 978307200) *
                        // 1000 = 978307300000.
                        jobj.put("date", (cursor.getLong(iosCallDate) + 978307200L) * 1000L);
                        jobj.put("duration", duration);
                        jobj.put("type", type);
                        jobj.put("is_read", isRead);
                        callArray.put(jobj);
                    } while (cursor.moveToNext());
                }
                } finally {
                    // The cursor is closed even when a JSONException stops the loop partway
                    // through.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException ends the reading, but the entries collected so far are still written
            // and counted below.
            e.printStackTrace();
        }
        if (callArray.length() > 0) {
            CommonUtils.writeJSONArray2File(context, callArray.toString(), "/call_log.vsm");
        }
        Timber.d("mCallArray.length = %s", callArray.length());
        return callArray.length();
    }

    private static void getAllAddress(Context context, String databasePath) {
        BackupDatabaseHelper backupDatabaseHelper;
        boolean flag;
        Cursor cursor;
        String address;
        String id;
        backupDatabaseHelper = new BackupDatabaseHelper(context, databasePath);
        flag = backupDatabaseHelper.openDataBase(databasePath);
        if (flag) {
            cursor = backupDatabaseHelper.getCallAddress();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    id = cursor.getString(0);
                    address = cursor.getString(1);
                    addressMap.put(id, address);
                } while (cursor.moveToNext());
            }
        }
    }


    /**
     * Counts every row in the device call log. Returns 0 when the provider gives back a null
     * cursor.
     */
    public static int getCallLogCount(Context context) {
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                null, null, null, null);
        if (cursor != null) {
            int count = cursor.getCount();
            cursor.close();
            return count;
        }
        return 0;
    }

    /**
     * chunkSize must be above zero, because the code divides by it. Rows are grouped into
     * JSONArrays of chunkSize, and the last one may be shorter: 5 rows with chunkSize 2 give
     * arrays of 2, 2 and 1. Number, date, duration, type and new are stored as strings.
     */
    public static ArrayList<JSONArray> getAllCallLog(Context context, int chunkSize) {
        ArrayList<JSONArray> callLogs = new ArrayList<>();
        JSONArray contactArray = null;
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                null, null, null, null);
        if (cursor != null) {
            int size = cursor.getCount();
            int loopLen = size / chunkSize;
            Timber.d("Call log size  = %s", size);
            int index = 0;
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // A new array starts at each multiple of chunkSize.
                        if ((index % chunkSize == 0)) {
                            contactArray = new JSONArray();
                        }
                        JSONObject jobj = new JSONObject();
                        jobj.put("number",
                                cursor.getString(
                                        cursor.getColumnIndex(CallLog.Calls.NUMBER)));
                        jobj.put("date",
                                cursor.getString(
                                        cursor.getColumnIndex(CallLog.Calls.DATE)));
                        jobj.put("duration",
                                cursor.getString(
                                        cursor.getColumnIndex(CallLog.Calls.DURATION)));
                        jobj.put("type",
                                cursor.getString(
                                        cursor.getColumnIndex(CallLog.Calls.TYPE)));
                        jobj.put("new",
                                cursor.getString(
                                        cursor.getColumnIndex(CallLog.Calls.NEW)));
                        // A call with a null IS_READ is recorded as read (1).
                        if (cursor.isNull(
                                cursor.getColumnIndex(CallLog.Calls.IS_READ))) {
                            jobj.put("is_read", 1);
                        } else {
                            jobj.put("is_read", cursor.getInt(
                                    cursor.getColumnIndex(CallLog.Calls.IS_READ)));
                        }
                        contactArray.put(jobj);
                        index++;
                        // A full array is added and set to null, so the tail check below adds only
                        // a partly filled one.
                        if ((index % chunkSize == 0)) {
                            callLogs.add(contactArray);
                            contactArray = null;
                        }
                    } while (cursor.moveToNext());
                }
            } catch (JSONException jse) {
                // If a JSONException stops the loop, the partly filled array is still added after
                // the cursor closes.
                Timber.e(jse);
            } finally {
                cursor.close();
            }
        }
        if (contactArray != null && contactArray.length() > 0) {
            callLogs.add(contactArray);
        }
        return callLogs;
    }


    /**
     * Returns true only if the provider holds a row whose number, date, type and duration all
     * match exactly. Any exception, including a missing JSON key, gives false, so the caller
     * inserts the entry.
     */
    public static boolean lookupCallLog(Context context, JSONObject jobj) {
        Cursor cursor = null;
        boolean exist = false;
        try {
            cursor = context.getContentResolver().query(CallLogQuery.CONTENT_URI,
                    CallLogQuery.PROJECTION,
                    CallLogQuery.SELECTION,
                    new String[]{
                            jobj.getString("number"),
                            jobj.getString("date"),
                            jobj.getString("type"),
                            jobj.getString("duration")},
                    null);
            if (cursor != null && cursor.getCount() > 0) {
                exist = true;
            }
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return exist;
    }

    public static void addCallLogs(Context context, JSONArray callArray) {
        // The chunk size is a tenth of the entry count, capped at 50. With 237 entries it is 23
        // and maxChunkLimit is 237 - 237 % 23 = 230: entries 0 to 229 go in 10 batches and the
        // last 7 are inserted one by one. With 1000 entries it is 100, capped to 50, giving 20
        // batches and no single inserts.
        int chunkSize = callArray.length()/10;
        if(chunkSize >= 50) {
            chunkSize = 50;
        }
        ExecutorService executor = Executors.newCachedThreadPool();
        try {
            ContentValues[] vals = new ContentValues[chunkSize];
            // with no full chunk, every entry is inserted on its own
            int maxChunkLimit = chunkSize == 0 ? 0 : callArray.length() - callArray.length()%chunkSize;
            for(int i = 0; i < callArray.length(); i++) {
                JSONObject jobj = null;
                try {
                    jobj = (JSONObject) callArray.get(i);
                    if (i < maxChunkLimit) {
                        if(!CallLogManager.lookupCallLog(context, jobj)) {
                            // A duplicate leaves its slot null. nonNull drops those slots, so a
                            // batch can be smaller than chunkSize.
                            vals[i%chunkSize] = transformToContentValue(jobj);
                        }
                        if((i+1)%chunkSize == 0) {
                            // The batch runs on the pool while this loop continues.
                            executor.execute(new RequestHandler(context, nonNull(vals)));
                            watcher.onNext(chunkSize);
                            // A fresh array is needed: otherwise a slot left null by a duplicate
                            // in the next chunk would still hold the previous chunk's value, and
                            // that row would be inserted again.
                            vals = new ContentValues[chunkSize];
                        }
                    } else {
                        if(!CallLogManager.lookupCallLog(context, jobj)) {
                            // Entries past maxChunkLimit are inserted on the calling thread, one
                            // at a time.
                            addSingleCallLog(context, transformToContentValue(jobj));
                        }
                        watcher.onNext(1);
                    }

                } catch (JSONException jse) {
                    // A bad entry is logged and skipped, and the loop goes on to the next one.
                    Timber.e(jse);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // shutdown lets batches already queued finish but does not wait for them, so this
            // method can return before every bulk insert has completed.
            executor.shutdown();
        }
    }

    private static void addCallLog(Context context, JSONObject jobj) {
        ContentValues vals = new ContentValues();
        try {
            vals.put(CallLog.Calls.NUMBER, jobj.getString("number"));
            vals.put(CallLog.Calls.DATE, jobj.getString("date"));
            vals.put(CallLog.Calls.DURATION, jobj.getString("duration"));
            vals.put(CallLog.Calls.TYPE, jobj.getString("type"));
            vals.put(CallLog.Calls.IS_READ, jobj.getInt("is_read"));
            context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, vals);
        } catch (JSONException jse) {
            Timber.e(jse);
        }
    }

    /**
     * A missing "number" becomes an empty string through optString. Any other missing key throws a
     * JSONException, which is logged, and the ContentValues is returned holding only the fields
     * put before that key.
     */
    private static ContentValues transformToContentValue(JSONObject jobj) {
        ContentValues vals = new ContentValues();
        try {
            vals.put(CallLog.Calls.NUMBER, jobj.optString("number"));
            vals.put(CallLog.Calls.DATE, jobj.getString("date"));
            vals.put(CallLog.Calls.DURATION, jobj.getString("duration"));
            vals.put(CallLog.Calls.TYPE, jobj.getString("type"));
            vals.put(CallLog.Calls.IS_READ, jobj.getInt("is_read"));
        } catch (JSONException jse) {
            Timber.e(jse);
        }
        return vals;
    }

    /**
     * Provider errors are logged and not rethrown, so a row that fails is dropped.
     */
    private static void addSingleCallLog(Context context, ContentValues vals) {
        try {
            context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, vals);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * The whole array goes to the provider in one bulkInsert call. If it fails, the exception is
     * logged and that batch is dropped.
     */
    private static void bulkAddCallLog(Context context, ContentValues[] vals) {
        try {
            context.getContentResolver().bulkInsert(CallLog.Calls.CONTENT_URI, vals);
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Keeps the non-null entries in their original order in a new array. The array is empty if
     * every slot is null.
     */
    private static ContentValues[] nonNull(ContentValues[] vals) {
        ArrayList<ContentValues> list = new ArrayList<>();
        for (ContentValues v : vals) {
            if (v != null) {
                list.add(v);
            }
        }
        return list.toArray(new ContentValues[0]);
    }

    public static class CallLogQuery {
        public static Uri CONTENT_URI = CallLog.Calls.CONTENT_URI;
        private static int index = 0;
        /**
         * lookupCallLog reads these four columns only to test whether a matching row exists.
         */
        public static String[] PROJECTION = {
                CallLog.Calls.NUMBER,
                CallLog.Calls.DATE,
                CallLog.Calls.TYPE,
                CallLog.Calls.DURATION
        };

        /**
         * Static fields are initialised in the order they are written, so these take positions 0
         * to 3, matching the order in PROJECTION.
         */
        public static int NUMBER_ID = index++;
        public static int DATE_ID = index++;
        public static int TYPE_ID = index++;
        public static int DURATION_ID = index++;

        /**
         * The placeholders come in the order number, date, type, duration. lookupCallLog passes
         * its arguments in that same order.
         */
        public static String SELECTION = CallLog.Calls.NUMBER + "=? AND " +
                CallLog.Calls.DATE + "=? AND " +
                CallLog.Calls.TYPE + "=? AND " +
                CallLog.Calls.DURATION + "=?";
        public static String SELECTION_DIRTY = CallLog.Calls.DATE + ">?";
    }

    /**
     * Runs one bulk insert of an already filtered batch on an executor thread. It keeps the
     * Context it was given until it has run.
     */
    public static class RequestHandler implements Runnable {
        ContentValues[] values;
        Context context;

        public RequestHandler(Context c, ContentValues[] vals) {
            context = c;
            values = vals;
        }

        @Override
        public void run() {
            bulkAddCallLog(context, values);
        }
    }

}
