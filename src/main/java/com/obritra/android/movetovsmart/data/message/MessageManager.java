/*
 * Moves SMS messages between the Android SMS provider, JSON and an iOS backup message database.
 * For export, getAllConversation gathers thread ids, participant addresses and per-thread
 * messages, and packs them into JSON pages. parseDatabase streams the SMS rows of an iOS backup
 * into a JSON array file, converting iOS timestamps to Android milliseconds. For import,
 * importMessageConversations resolves a local thread per conversation and hands its messages to
 * RequestHandler tasks on a thread pool, while addSMSList bulk-inserts a flat list. Both imports
 * skip messages found in the static smsList snapshot, which getLocalSMSList must fill first, and
 * both report progress through watcher.
 */
package com.obritra.android.movetovsmart.data.message;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony.Sms;
import android.text.TextUtils;
import android.util.JsonWriter;
import android.util.Log;

import com.obritra.android.movetovsmart.data.message.sms.MmsSmsUtils;
import com.obritra.android.movetovsmart.data.models.message.SMS;
import com.obritra.android.movetovsmart.utils.BackupDatabaseHelper;
import com.obritra.android.movetovsmart.utils.CommonUtils;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Every member is static, so the counters, the snapshot and the paging fields are shared by all
 * callers in the process.
 */
public class MessageManager {
    /**
     * From this iOS version on, androidToIosDate scales timestamps to nanoseconds.
     */
    private static final int TimeStampBaseiOSVersion = 11;
    /**
     * Factor between seconds and nanoseconds, used both to divide and to multiply.
     */
    private static final long NANO_BASE = 1000000000;
    /**
     * Threshold: iosToAndroidDate treats stored iOS dates at or above this value as nanoseconds
     * and divides them by NANO_BASE.
     */
    private static final long NANOSECONDS_PREF = 9435484800L;
    /**
     * Seconds added to an iOS seconds value to give seconds since the 1970 epoch; androidToIosDate
     * subtracts the same amount.
     */
    private static final long SHTimeIntervalSince1970 = 978307200L;
    /**
     * U+FFFC object replacement character; parseDatabase strips it from bodies classified as SMS.
     */
    private static final String SPLIT_CHAR = "\ufffc";

    /**
     * Column positions in cursors from BackupDatabaseHelper. The remote and uncanon ids index the
     * recipient cursor read in getRecipients, and the rest index the message cursor, so the
     * repeated values 0 and 1 refer to different cursors.
     */
    private static final int iosMessageRowId = 0;
    private static final int iosMessageRemoteId = 0;
    private static final int iosMessageUncanonId = 1;
    private static final int iosMessageContent = 1;
    private static final int iosMessageService = 2;
    private static final int iosMessageDate = 3;
    private static final int iosMessageIsFromMe = 4;
    private static final int iosMessageWasRead = 5;
    /**
     * Read as an int; a value of 1 makes parseDatabase classify the message as MMS.
     */
    private static final int iosMessageAttachments = 6;
    private static final int iosMessageChatId = 7;
    private static final int iosIsDelivered = 8;
    private static final int iosError = 9;
    private static final int iosMessageSubj = 10;
    private static final int iosMessageBallonEffect = 11;

    private static final String TAG_DATAVALUE = "DataValue";
    private static final String TAG_PDU = "MMS";
    private static final String TAG_PART = "PART";
    private static final String TAG_ADDRESS = "ADDRESS";
    private static final String TAG_GROUP_ADDRESS = "GROUP_ADDR";

    /**
     * Cleared at the start of each parseDatabase run.
     */
    private static HashMap<String, String> mEntireFileNameMap = new HashMap<String, String>();
    /**
     * mSmsCount is what parseDatabase returns. It and mRecordCount are zeroed at the start of each
     * run, and mMmsCount is only incremented.
     */
    private static int mSmsCount = 0;
    private static int mMmsCount = 0;
    private static int mRecordCount = -1;

    /**
     * Snapshot of the device's SMS (address, date, type, body) filled by getLocalSMSList. Both
     * import paths test new messages against it with contains, so while it is empty no message
     * counts as a duplicate.
     */
    private static ArrayList<SMS> smsList = new ArrayList<>();
    /**
     * When true, a row whose service is "mms" is classified as MMS before the subject, length and
     * attachment checks run.
     */
    private static boolean mUseiMessageType = true;
    /**
     * Shared paging state written by GetConversationSMSHandler under the MessageManager.class
     * lock. getAllConversation uses locals of the same names and does not touch these fields.
     */
    public static JSONArray conversationList = new JSONArray();
    public static ArrayList<JSONArray> conversationListPaging = new ArrayList<>();
    public static int smsCount = 0;
    /**
     * Progress stream. importMessageConversations emits 1 per queued conversation, and addSMSList
     * emits the index of each processed message.
     */
    public static PublishSubject<Integer> watcher = PublishSubject.create();


    /**
     * Counts the rows of the SMS conversations provider, or returns 0 when the query yields no
     * cursor.
     */
    public static int getConversationCount(Context context) {
        int conversationCount = 0;

        Uri uri = android.provider.Telephony.Sms.Conversations.CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, "date desc");

        if (cursor != null) {
            conversationCount = cursor.getCount();
            cursor.close();
        }

        return conversationCount;
    }

    /**
     * The messages are divided into sub-lists, a new one is started once a sub-list holds more than 5000 messages
     */
    public static ArrayList<JSONArray> getAllConversation(Context context) {
        // Each conversation object carries thread_id, participants_list and messages_list, the
        // shape importMessageConversations reads back.
        JSONArray conversationList = new JSONArray();
        ArrayList<JSONArray> conversationListPaging = new ArrayList<>();
        // get List of Thread ID(Size:length of list) from SMS Database
        ArrayList<String> conversationIDList = getConversationList(context);

        int smsCount = 0;
        try {
            // Participants are loaded once for all threads and keyed by thread id string, then
            // looked up per conversation.
            HashMap<String, ArrayList<String>> conversationPaticipants = MessageManager.getConversationParticipants(context);
            for (int i = 0; i < conversationIDList.size(); i++) {
                JSONObject conversation = new JSONObject();
                conversation.put("thread_id", conversationIDList.get(i));

                ArrayList<String> conversationParticipant = conversationPaticipants.get(conversationIDList.get(i));

                conversation.put("participants_list", new JSONArray(conversationParticipant));

                JSONArray messageList = getConversationSMS(context, conversationIDList.get(i));
                conversation.put("messages_list", messageList);
                // smsCount counts the messages in the page being filled, not the total.
                smsCount += messageList.length();

                /**
                 * Every paging(sub-list) contains at least 1 conversation
                 */
                conversationList.put(conversation);
                // SMS count reached number of items in 1 JSONArray , so move the content of this current
                // JSONArray from conversationList to conversationListPaging
                if (smsCount > 5000) {
                    // The size is checked after a conversation is added, so a page can exceed
                    // 5000. For threads of 3000, 2500 and 100 messages, the first page closes at
                    // 5500 with two conversations, and the third conversation forms the final
                    // page.
                    conversationListPaging.add(conversationList);
                    smsCount = 0;
                    conversationList = new JSONArray();
                }

            }
            // Adds the last, partly filled page. With no threads the result is an empty list.
            if (conversationList.length() > 0) {
                conversationListPaging.add(conversationList);
            }
        } catch (JSONException e) {
            // A JSON failure stops the loop; pages already completed are returned, and the partly
            // built page is dropped.
            Timber.e("getAllConversation catch JSONException " + e);
        }

        return conversationListPaging;
    }

    /**
     * Get conversation
     */
    private static ArrayList<String> getConversationList(Context context) {
        // Returns thread ids ordered newest first by date. The contains check keeps each id once,
        // at the position where it first appears.
        ArrayList<String> conversationList = new ArrayList<>();
        Cursor cursor;
        Uri uri = Sms.Conversations.CONTENT_URI;
        cursor = context.getContentResolver().query(uri, null, null, null, "date desc");
        // Get list of thread id
        if (cursor.moveToFirst()) {
            do {
                String msgThreadID = cursor.getString(cursor.getColumnIndexOrThrow("thread_id"));
                if (!conversationList.contains(msgThreadID)) {
                    conversationList.add(msgThreadID);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return conversationList;
    }

    public static HashMap<String, ArrayList<String>> getConversationParticipants(Context context) {
        HashMap<String, ArrayList<String>> conversationParticipants = new HashMap<>();
        // With simple=true, each row has the thread _id and recipient_ids, a space-separated list
        // of canonical-address ids.
        Uri canonical = Uri.parse("content://mms-sms/conversations?simple=true");
        Cursor cursor = context.getContentResolver().query(canonical, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                ArrayList<String> conversationParticipant = new ArrayList<>();
                String recipientIds = cursor.getString(cursor.getColumnIndexOrThrow("recipient_ids"));
                String threadiId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                // For example, "3 7" yields ids 3 and 7 and two addresses, each resolved by its
                // own query. A token that is not a number makes Long.valueOf throw
                // NumberFormatException.
                String[] recipientIdss = recipientIds.split(" ");
                for (String id : recipientIdss) {
                    conversationParticipant.add(getPhoneNumberFromRecipientIds(context, Long.valueOf(id)));
                }
                conversationParticipants.put(threadiId, conversationParticipant);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return conversationParticipants;
    }

    /**
     * Looks up one canonical address by appending the id to the canonical-address URI. Returns the
     * first column of the first row, or "" when no row matches.
     */
    private static String getPhoneNumberFromRecipientIds(Context context, Long id) {
        Cursor cursor;
        Uri canonical = Uri.parse("content://mms-sms/canonical-address");
        Uri threadUri = ContentUris.withAppendedId(canonical, id);
        cursor = context.getContentResolver().query(threadUri, null, null, null, null);
        String address = "";
        if (cursor.moveToFirst()) {
            address = cursor.getString(0);
        }
        cursor.close();
        return address;
    }

    /**
     * Get message in conversation
     */
    private static JSONArray getConversationSMS(Context context, String thread_id) {

        // The thread id is passed as a selection argument rather than concatenated. No sort order
        // is given, so rows come in the provider's default order.
        String[] selectionArgs = new String[]{thread_id};
        JSONArray smsList = new JSONArray();
        Cursor cursor = context.getContentResolver().query(Sms.CONTENT_URI, null,
                "(" + Sms.THREAD_ID + " = ?" + ")", selectionArgs, null);
        Timber.d(thread_id + " has : " + cursor.getCount() + "message");
        try {
            if (cursor.moveToFirst()) {
                do {
                    JSONObject sms = new JSONObject();
                    // Every column is read as a string under its own column name; prepareSMSInsert
                    // reads the same keys back on import.
                    sms.put("address", cursor.getString(cursor.getColumnIndex("address")));
                    sms.put("date", cursor.getString(cursor.getColumnIndex("date")));
                    sms.put("type", cursor.getString(cursor.getColumnIndex("type")));
                    sms.put("subject", cursor.getString(cursor.getColumnIndex("subject")));
                    sms.put("body", cursor.getString(cursor.getColumnIndex("body")));
                    sms.put("service_center", cursor.getString(cursor.getColumnIndex("service_center")));
                    sms.put("read", cursor.getString(cursor.getColumnIndex("read")));
                    sms.put("status", cursor.getString(cursor.getColumnIndex("status")));
                    sms.put("locked", cursor.getString(cursor.getColumnIndex("locked")));
                    sms.put("date_sent", cursor.getString(cursor.getColumnIndex("date_sent")));
                    sms.put("sub_id", cursor.getString(cursor.getColumnIndex("sub_id")));
                    smsList.put(sms);
                } while (cursor.moveToNext());
            }
        } catch (JSONException e) {
            // A JSON failure ends this thread's list early; the messages collected so far are
            // still returned.
            Timber.e("getConversationSMS catch JSONException " + e);
        }
        cursor.close();
        return smsList;
    }

    /**
     * Creates the parent directories so the FileOutputStream in parseDatabase can open the path.
     * The file itself is not created here.
     */
    private static File getMessageFile(String adsFileName) {
        File file = new File(adsFileName);
        File parentFile = file.getParentFile();

        if (parentFile != null) {
            parentFile.mkdirs();
        } else {
            Timber.e("failed to getParentFile() from target file path- " + adsFileName);
        }
        return file;
    }

    /**
     * Parses the messages of the iOS backup database and writes the SMS records as a JSON array
     *
     * @return mSmsCount
     */
    public static int parseDatabase(Context context, String dbFileName, String jsonFileName,
                                     long lastBackupTime, int deviceIosVersion) {
        // Returns the number of SMS rows counted, or 0 when the database cannot be opened, has no
        // rows in range, or writing fails.
        Timber.d("parseDatabase+++");
        Cursor cursor = null;
        // The cutoff from CommonUtils.getDayStartCalendar(Calendar.MONTH, -6) is converted to the
        // iOS timestamp scale, so the query can compare it with stored message dates.
        Calendar calendar = CommonUtils.getDayStartCalendar(Calendar.MONTH, -6);
        long checkDate = MessageManager.androidToIosDate(calendar.getTimeInMillis(), deviceIosVersion);

        BackupDatabaseHelper dbHelper = new BackupDatabaseHelper(context, dbFileName);
        // Returns before the try block, so no JSON file is written for a database that cannot be
        // opened.
        if (dbHelper.openDataBase(dbFileName) == false) {
            return 0;
        }

        mEntireFileNameMap.clear();

        //if IsFromMe == true then iMessage is from me and its index = 1.
        int IsFromMe = 1;
        int chatId = 0;
        // Starting at -1 forces a recipient lookup on the first row. After that, recipients are
        // reloaded only when the chat id differs from the previous row.
        int prevChatId = -1;
        String text = "";

        FileOutputStream os = null;
        JsonWriter writer = null;
        boolean isMms = false;
        boolean isCMAS = false;

        List<String> recipients = null;

        try {
            mRecordCount = 0;
            mSmsCount = 0;

            // iOS 10 and later use a different message query from older versions; both take the
            // same cutoff.
            if (deviceIosVersion >= 10) {
                cursor = dbHelper.GetMessageDataIOS10(checkDate);
            } else {
                cursor = dbHelper.GetMessageDataIOS6(checkDate);
            }

            // With no rows, the output file is never opened and 0 is returned. The finally block
            // still closes the cursor and the helper.
            if ((cursor != null) && cursor.moveToFirst()) {
                Timber.d("parseRecordsFromSQLIOS6Json cursor count : " + cursor.getCount());
                os = new FileOutputStream(getMessageFile(jsonFileName));
                writer = new JsonWriter(new OutputStreamWriter(os, "utf-8"));
                writer.beginArray();

                do {
                    text = cursor.getString(iosMessageContent);
                    String service = cursor.getString(iosMessageService);
                    long date = 0;

                    mRecordCount++;
                    chatId = cursor.getInt(iosMessageChatId);

                    String subject = cursor.getString(iosMessageSubj);
                    IsFromMe = cursor.getInt(iosMessageIsFromMe);
                    date = cursor.getLong(iosMessageDate);
                    int IsRead = cursor.getInt(iosMessageWasRead);
                    int pbBalloonBytes = cursor.getInt(iosMessageAttachments);

                    // A null body becomes "", so the length checks below cannot fail.
                    if (text == null)
                        text = "";

                    // "\r\n" is turned into "\n" before trailing "\n" characters are stripped, so a
                    // body ending in "\r\n" keeps no final "\r".
                    // '\r\n' to '\n'
                    text = text.replaceAll("\r\n", "\n");
                    // Trailing newlines are stripped after the \r\n conversion. For example,
                    // "hi\r\n\r\n" becomes "hi\n\n" and then "hi".
                    while (text.endsWith("\n") == true) {
                        text = text.substring(0, text.length() - 1);
                    }

                    if (prevChatId != chatId) {
                        prevChatId = chatId;
                        // The recipient cursor is closed immediately; only the extracted list is
                        // kept for the following rows of the same chat.
                        Cursor cursor2 = dbHelper.getMessageRecipientsIOS6(chatId);
                        recipients = getRecipients(cursor2);
                        if (cursor2 != null)
                            cursor2.close();
                    }

                    // A message counts as MMS if its service is "mms", if it has a non-empty
                    // subject, if its text is longer than 80 characters, or if the attachment flag
                    // is 1. An 81-character plain text is therefore counted as MMS and left out of
                    // the file.
                    if (mUseiMessageType && "mms".equalsIgnoreCase(service)) {
                        isMms = true;
                    } else if ((subject != null && subject.length() != 0)
                            || text.length() > 80 || pbBalloonBytes == 1) {
                        isMms = true;
                    } else {
                        isMms = false;
                    }

                    if (isMms == false) {
                        text = text.replaceAll(SPLIT_CHAR, "");
                        mSmsCount++;
                    } else {
                        mMmsCount++;
                    }
                    // CMAS Alert messages are not restored
                    isCMAS = false;
                    // Besides detecting alerts, the loop replaces each address in place with a
                    // copy without spaces, so "12 34" becomes "1234". Because the list is cached
                    // per chat, the normalized values carry over to later rows.
                    for (int i = 0; recipients != null && i < recipients.size(); i++) {
                        String addr = recipients.get(i);
                        if (TextUtils.isEmpty(addr) == false &&
                                (addr.startsWith("#CMAS#") || addr.startsWith("#Emergency Alert#"))) {
                            isCMAS = true;
                            break;
                        }
                        recipients.remove(i);
                        addr = addr.replaceAll(" ", "");
                        recipients.add(i, addr);
                    }

                    if (isCMAS) {
                        Timber.w("parseRecordsFromSQLIOS6Json CMAS messages are not allowed by FCC rule");
                        // Inside a do-while, continue jumps to the moveToNext condition, so the
                        // cursor still advances past the skipped row.
                        continue;
                    }

                    // Only SMS rows are written; MMS rows are counted but produce no JSON object.
                    if (isMms == false) {
                        writer.beginObject();
                        // Several recipients are joined with commas into a single address value.
                        writer.name("address").value(concatenateStrings(recipients, ","));
                        // Converted with isMms false, so the date is written in milliseconds as a
                        // string.
                        writer.name("date").value(Long.toString(iosToAndroidDate(date, isMms)));

                        if (IsFromMe == 1) {
                            writer.name("type").value(Integer.toString(2));
                        } else {
                            writer.name("type").value(Integer.toString(1));
                        }
                        writer.name("read").value(Integer.toString(IsRead));
                        writer.name("body").value(text);
                        writer.endObject();
                    }
                } while (cursor.moveToNext());
                Timber.d("sms count = " + mSmsCount);
                writer.endArray();
            } else {
                return 0;
            }

        } catch (IOException e) {
            // An IOException discards the count and returns 0; the file may already hold a partial
            // array.
            Timber.w("parseRecordsFromSQLIOS6Json : " + Log.getStackTraceString(e));
            return 0;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    Timber.w("parseRecordsFromSQLIOS6Json : " + Log.getStackTraceString(e));
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    Timber.w("parseRecordsFromSQLIOS6Json : " + Log.getStackTraceString(e));
                }
            }
            // close cursor
            if (null != cursor && cursor.isClosed() == false) {
                cursor.close();
            }
            dbHelper.close();
        }
        Timber.d("parseDatabase---");
        return mSmsCount;
    }

    /**
     * Returns every device SMS as a flat JSON array, with the same keys as getConversationSMS and
     * no grouping by thread; this suits addSMSList. A null or empty cursor gives an empty array.
     */
    public static JSONArray getAllSMS(Context context) {
        JSONArray smsList = new JSONArray();
        Cursor cursor = context.getContentResolver().query(Sms.CONTENT_URI, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            try {
                do {
                    JSONObject sms = new JSONObject();
                    sms.put("address", cursor.getString(cursor.getColumnIndex("address")));
                    sms.put("date", cursor.getString(cursor.getColumnIndex("date")));
                    sms.put("type", cursor.getString(cursor.getColumnIndex("type")));
                    sms.put("subject", cursor.getString(cursor.getColumnIndex("subject")));
                    sms.put("body", cursor.getString(cursor.getColumnIndex("body")));
                    sms.put("service_center",
                            cursor.getString(cursor.getColumnIndex("service_center")));
                    sms.put("read", cursor.getString(cursor.getColumnIndex("read")));
                    sms.put("status", cursor.getString(cursor.getColumnIndex("status")));
                    sms.put("locked", cursor.getString(cursor.getColumnIndex("locked")));
                    sms.put("date_sent", cursor.getString(cursor.getColumnIndex("date_sent")));
                    sms.put("sub_id", cursor.getString(cursor.getColumnIndex("sub_id")));
                    smsList.put(sms);
                } while (cursor.moveToNext());
            } catch (JSONException e) {
                // A JSON failure stops collection; the messages gathered so far are returned.
                Timber.e(e);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return smsList;
    }

    /**
     * Rebuilds the static smsList snapshot used for duplicate checks. Call it before
     * importMessageConversations or addSMSList; otherwise the checks compare against stale data or
     * an empty list.
     */
    public static void getLocalSMSList(Context context) {
        List<SMS> smsLocalList = new ArrayList<>();
        // Cleared first, so entries from an earlier call do not linger alongside the current
        // device state.
        smsList.clear();

        String[] projection = {"address", "date", "type", "body"};
        Cursor cursor = context.getContentResolver().query(Sms.CONTENT_URI, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String contact = cursor.getString(cursor.getColumnIndex("address"));
                String date = cursor.getString(cursor.getColumnIndex("date"));
                String type = cursor.getString(cursor.getColumnIndex("type"));
                String bodyMSG = cursor.getString(cursor.getColumnIndex("body"));
                SMS sms = new SMS(contact, date, type, bodyMSG);
                smsLocalList.add(sms);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        // Filled in one step from the local list after the query completes.
        smsList.addAll(smsLocalList);
    }

    /**
     * Joins the list with the symbol between items, so ["a","b","c"] with "," gives "a,b,c". A
     * null or empty list gives "", and a null item is appended as the text "null".
     */
    private static String concatenateStrings(List<String> strings, String symbol) {
        if (strings == null || strings.size() == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strings.size(); i++) {
            if (i < strings.size() - 1) {
                sb.append((strings.get(i) + symbol));
            } else {
                sb.append(strings.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * For each recipient row, takes the uncanon id (column 1) and falls back to the remote id
     * (column 0) when column 1 is null, empty or cannot be read. A null or empty cursor gives an
     * empty list.
     */
    private static List<String> getRecipients(Cursor recipients) {
        List<String> result = new ArrayList<>();

        if (recipients != null && recipients.moveToFirst()) {
            do {
                String label = null;
                try {
                    // Reading column 1 is wrapped in a catch, so a cursor without that column
                    // falls back to column 0 instead of failing.
                    label = recipients.getString(iosMessageUncanonId);
                } catch (Exception e) {
                    Timber.w("getRecipients() : " + Log.getStackTraceString(e));
                }
                if (label == null || label.equals("")) {
                    label = recipients.getString(iosMessageRemoteId);
                }
                result.add(label);
            } while (recipients.moveToNext());
        }
        return result;
    }

    /**
     * Example: 600000000 is below the threshold, plus 978307200 gives 1578307200 seconds, and SMS
     * scaling gives 1578307200000 ms. A nanosecond value of 600000000000000000 is first divided
     * down to 600000000.
     */
    public static long iosToAndroidDate(long iosTime, boolean isMms) {
        long time = iosTime;
        if (time >= NANOSECONDS_PREF) {
            time = iosTime / NANO_BASE;
        }
        time += SHTimeIntervalSince1970;
        // MMS dates stay in seconds, SMS dates are converted to milliseconds
        if (isMms == false) {
            time *= 1000;
        }
        return time;
    }

    /**
     * Inverse of iosToAndroidDate. 1578307200000 ms gives 1578307200 seconds, minus 978307200
     * gives 600000000, and for iOS 11 or later that becomes 600000000000000000. The sentinel -1 is
     * returned unchanged.
     */
    public static long androidToIosDate(long androidTime, int iosVersion) {
        if (androidTime == -1) {
            return -1;
        }
        // Division binds tighter than subtraction, so milliseconds are converted to seconds first
        // and then shifted; integer division drops the sub-second part.
        long time = androidTime / 1000-SHTimeIntervalSince1970;

        if (iosVersion >= TimeStampBaseiOSVersion) {
            time *= NANO_BASE;
        }
        return time;
    }


    /**
     * This method will import conversations to the phone
     */
    public static void importMessageConversations(final Context context, JSONArray conversationList) throws Exception {
        // Thread ids are resolved one by one on the calling thread, while inserts run as
        // RequestHandler tasks on a cached pool. Different conversations are therefore inserted
        // concurrently and may still be running when this method returns.
        Timber.d("importMessageConversations: " + conversationList.length());
        ExecutorService executor = Executors.newCachedThreadPool();
        try {
            for (int i = 0; i < conversationList.length(); i++) {
                JSONObject conversationObject = conversationList.getJSONObject(i);
                Timber.d("start import conversation" + conversationObject.getString("thread_id"));
                JSONArray participants = conversationObject.getJSONArray("participants_list");
                // A set is used, so a participant listed twice counts once when the thread is
                // resolved.
                Set participantSets = new HashSet<>();
                for (int j = 0; j < participants.length(); j++) {
                    participantSets.add(participants.getString(j));
                }
                Timber.d("participants list = " + participantSets.toString());
                // Every message of this conversation is inserted under the thread id returned
                // here, not under the exported thread_id.
                Long thread_id = MmsSmsUtils.Threads.getOrCreateThreadId(context, participantSets);
                Timber.d("getOrCreateThreadId = " + thread_id.toString());

                JSONArray messageList = conversationObject.getJSONArray("messages_list");
                executor.execute(new RequestHandler(messageList, thread_id, context));
                // Progress is emitted once the task is queued, not once its inserts finish.
                watcher.onNext(1);
            }
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is logged and rethrown here; JSONException propagates
            // through the throws clause. In both cases the finally block runs.
            Timber.e(e);
            throw e;
        } finally {
            // shutdown stops the pool from taking new tasks but lets queued ones finish; it does
            // not wait for them.
            executor.shutdown();
        }
    }

    /**
     * Inserts one conversation's messages into a given local thread, in batches, on a pool thread.
     */
    public static class RequestHandler implements Runnable {
        JSONArray smsList;
        Long threadId;
        Context context;

        public RequestHandler(JSONArray smsList, Long thread_id, Context context) {
            this.smsList = smsList;
            this.threadId = thread_id;
            this.context = context;
        }

        @Override
        public void run() {
            Timber.d("importSMSList with thread_id = %s and contains %s message", threadId, smsList.length());
            // This local list of insert rows shadows the field; this.smsList remains the JSON
            // input.
            ArrayList<ContentValues> smsList = new ArrayList<>();
            for (int i = 0; i < this.smsList.length(); i++) {
                try {
                    JSONObject sms = this.smsList.getJSONObject(i);
                    // Duplicates are detected against the static snapshot from getLocalSMSList,
                    // comparing address, date, type and body.
                    boolean checkMsg = lookupInLocalSMS(sms);
                    if (!checkMsg) {
                        smsList.add(prepareSMSInsert(sms, threadId));
                        // A batch is flushed once it holds 101 rows. For example, 250 new messages
                        // are inserted as 101, 101 and then 48 in the flush after the loop.
                        if (smsList.size() > 100) {
                            ContentValues[] messageL = smsList.toArray(new ContentValues[smsList.size()]);
                            int rs = this.context.getContentResolver().bulkInsert(Sms.CONTENT_URI, messageL);
                            Timber.d("bulk insert return " + rs);
                            smsList.clear();
                        }
                    } else {
                        Timber.d("sms existed, so ignored it");
                    }
                } catch (JSONException e) {
                    // A malformed entry is skipped, and the loop moves on to the next message.
                    Timber.e(e);
                }
            }
            try {
                // Flushes the remainder. Any failure here is caught and printed instead of
                // propagating out of run.
                if (smsList.size() > 0) {
                    ContentValues[] messageL = smsList.toArray(new ContentValues[smsList.size()]);
                    int rs2 = context.getContentResolver().bulkInsert(Sms.CONTENT_URI, messageL);
                    Log.i("HHH", "bulk insert return " + rs2);
                    smsList.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one conversation object on a worker thread and adds it to the shared static paging
     * fields, using the same 5000-message rule as getAllConversation.
     */
    public static class GetConversationSMSHandler implements Runnable {
        Context context;
        String thread;
        ArrayList<String> conversationParticipant;

        public GetConversationSMSHandler(String thread, Context context, ArrayList<String> conversationParticipant) {
            this.context = context;
            this.thread = thread;
            this.conversationParticipant = conversationParticipant;
        }

        @Override
        public void run() {
            JSONObject conversation = new JSONObject();
            try {
                conversation.put("thread_id", thread);
                conversation.put("participants_list", new JSONArray(conversationParticipant));
                // The provider query runs outside the lock, so several handlers can read in
                // parallel; only the shared update is serialized.
                JSONArray messageList = getConversationSMS(context, thread);
                conversation.put("messages_list", messageList);
                // Move the current page to conversationListPaging once it holds more than 5000 messages
                synchronized (MessageManager.class) {
                    MessageManager.smsCount += messageList.length();
                    MessageManager.conversationList.put(conversation);
                    // The last partly filled page is not moved here; it stays in
                    // MessageManager.conversationList after all handlers finish.
                    if (MessageManager.smsCount > 5000) {
                        MessageManager.conversationListPaging.add(MessageManager.conversationList);
                        MessageManager.smsCount = 0;
                        MessageManager.conversationList = null;
                        MessageManager.conversationList = new JSONArray();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Same query and JSON keys as the outer getConversationSMS, repeated inside this nested
         * class.
         */
        private JSONArray getConversationSMS(Context context, String thread_id) {
            String[] selectionArgs = new String[]{thread_id};
            JSONArray smsList = new JSONArray();
            Cursor cursor = context.getContentResolver().query(Sms.CONTENT_URI, null,
                    "(" + Sms.THREAD_ID + " = ?" + ")", selectionArgs, null);
            Timber.d(thread_id + " has : " + cursor.getCount() + "message");
            try {
                if (cursor.moveToFirst()) {
                    do {
                        JSONObject sms = new JSONObject();
                        sms.put("address", cursor.getString(cursor.getColumnIndex("address")));
                        sms.put("date", cursor.getString(cursor.getColumnIndex("date")));
                        sms.put("type", cursor.getString(cursor.getColumnIndex("type")));
                        sms.put("subject", cursor.getString(cursor.getColumnIndex("subject")));
                        sms.put("body", cursor.getString(cursor.getColumnIndex("body")));
                        sms.put("service_center", cursor.getString(cursor.getColumnIndex("service_center")));
                        sms.put("read", cursor.getString(cursor.getColumnIndex("read")));
                        sms.put("status", cursor.getString(cursor.getColumnIndex("status")));
                        sms.put("locked", cursor.getString(cursor.getColumnIndex("locked")));
                        sms.put("date_sent", cursor.getString(cursor.getColumnIndex("date_sent")));
                        sms.put("sub_id", cursor.getString(cursor.getColumnIndex("sub_id")));
                        smsList.put(sms);
                    } while (cursor.moveToNext());
                }
            } catch (JSONException e) {
                Timber.e("getConversationSMS catch JSONException " + e);
            }
            cursor.close();
            return smsList;
        }
    }

    /**
     * This method will import all sms messages to the phone
     */
    public static void addSMSList(Context context, JSONArray smsList) {
        // Imports a flat list without thread ids, so the SMS provider places each message in a
        // thread itself. Duplicates found in the smsList snapshot are skipped.
        Timber.d("addSMSList smsList length = " + smsList.length());
        ArrayList<ContentValues> messageList = new ArrayList<>();
        int totalMsg = smsList.length();
        for (int i = 0; i < totalMsg; i++) {
            try {
                JSONObject sms = smsList.getJSONObject(i);
                boolean checkMsg = lookupInLocalSMS(sms);
                if (!checkMsg) {
                    messageList.add(prepareSMSInsert(sms));
                    // Flushes at 101 rows, the same batching as RequestHandler.
                    if (messageList.size() > 100) {
                        ContentValues[] messageL = messageList.toArray(new ContentValues[messageList.size()]);
                        @SuppressWarnings("unused")
                        int rs = context.getContentResolver().bulkInsert(Sms.CONTENT_URI, messageL);
                        messageList.clear();
                    }

                } else {
                    Timber.d("sms existed in local");
                }
                // Emitted for every entry that parsed, duplicates included; an entry whose JSON
                // fails emits nothing.
                watcher.onNext(i);
            } catch (JSONException e) {
                Timber.e(e);
            }
        }
        // Inserts whatever is left after the last full batch.
        if (messageList.size() > 0) {
            ContentValues[] messageL = messageList.toArray(new ContentValues[messageList.size()]);
            @SuppressWarnings("unused")
            int rs = context.getContentResolver().bulkInsert(Sms.CONTENT_URI, messageL);
            messageList.clear();
        }
    }

    /**
     * Copies the exported fields as strings, with a missing key becoming "". seen is forced to 1,
     * locked and service_center are not carried over, and thread_id is set from the resolved local
     * thread.
     */
    private static ContentValues prepareSMSInsert(JSONObject sms, Long thread_id) {
        ContentValues values = new ContentValues();
        values.put("address", getString(sms, "address"));
        values.put("date", getString(sms, "date"));
        values.put("type", getString(sms, "type"));
        values.put("subject", getString(sms, "subject"));
        values.put("body", getString(sms, "body"));
        values.put("read", getString(sms, "read"));
        values.put("seen", String.valueOf(1));
        values.put("status", getString(sms, "status"));
        values.put("date_sent", getString(sms, "date_sent"));
        values.put("sub_id", getString(sms, "sub_id"));
        values.put("thread_id", thread_id);
        return values;
    }

    /**
     * Same fields as the overload above but without thread_id, for addSMSList.
     */
    private static ContentValues prepareSMSInsert(JSONObject sms) {
        ContentValues values = new ContentValues();
        values.put("address", getString(sms, "address"));
        values.put("date", getString(sms, "date"));
        values.put("type", getString(sms, "type"));
        values.put("subject", getString(sms, "subject"));
        values.put("body", getString(sms, "body"));
        values.put("read", getString(sms, "read"));
        values.put("seen", String.valueOf(1));
        values.put("status", getString(sms, "status"));
        values.put("date_sent", getString(sms, "date_sent"));
        values.put("sub_id", getString(sms, "sub_id"));
        return values;
    }

    /**
     * Inserts a single message with the same fields as prepareSMSInsert(JSONObject), using one
     * insert call instead of a bulk insert.
     */
    private static void addSMS(Context context, JSONObject sms) {
        ContentValues values = new ContentValues();
        values.put("address", getString(sms, "address"));
        values.put("date", getString(sms, "date"));
        values.put("type", getString(sms, "type"));
        values.put("subject", getString(sms, "subject"));
        values.put("body", getString(sms, "body"));
        values.put("read", getString(sms, "read"));
        values.put("seen", String.valueOf(1));
        values.put("status", getString(sms, "status"));
        values.put("date_sent", getString(sms, "date_sent"));
        values.put("sub_id", getString(sms, "sub_id"));

        context.getContentResolver().insert(Sms.CONTENT_URI, values);
    }

    // This method looks up the sms in the local list of sms
    private static boolean lookupInLocalSMS(JSONObject sms) {
        // Compares the four fields also held in the snapshot; a missing key becomes "". Whether a
        // message matches depends on SMS equality.
        SMS smsCheck = new SMS(getString(sms, "address"), getString(sms, "date"),
                getString(sms, "type"), getString(sms, "body"));
        return smsList.contains(smsCheck);

    }

    /**
     * Checks the provider directly with exact matches on address, date, type and body, and returns
     * true when any row matches. A failed query is logged and reported as no match.
     */
    private static boolean lookupSMS(Context context, JSONObject sms) {
        boolean result = false;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Sms.CONTENT_URI, SMSQuery.PROJECTION,
                    SMSQuery.SELECTION,
                    new String[]{getString(sms, "address"), getString(sms, "date"),
                            getString(sms, "type"), getString(sms, "body")
                    }, null);
        } catch (Exception e) {
            Timber.e(e);
        }
        if (cursor != null) {
            int count = cursor.getCount();
            result = count > 0;
        }
        return result;
    }

    /**
     * Returns "" for a missing key, a read error or an empty value. JSONObject.getString turns a
     * non-string value into text, so the number 1 becomes "1".
     */
    private static String getString(JSONObject json, String key) {
        String value = "";
        if (json.has(key)) {
            try {
                value = json.getString(key);
            } catch (JSONException e) {
                Timber.e(e);
            }
        }
        return getString(value);
    }

    private static class SMSQuery {
        /**
         * The four placeholders bind in order to address, date, type and body, matching the
         * argument array in lookupSMS.
         */
        private static String SELECTION =
                Sms.ADDRESS + "=? AND " +
                        Sms.DATE + "=? AND " +
                        Sms.TYPE + "=? AND " +
                        Sms.BODY + "=?";

        private static String[] PROJECTION =
                {
                        Sms.ADDRESS, Sms.DATE, Sms.TYPE, Sms.SUBJECT,
                        Sms.BODY,
                };
    }

    /**
     * Maps null and empty strings to "" and returns any other value unchanged.
     */
    public static String getString(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
