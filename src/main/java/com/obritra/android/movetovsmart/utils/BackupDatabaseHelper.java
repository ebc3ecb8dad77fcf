/*
 * Reads contact, group, message, recipient and call-record rows from a SQLite backup file using
 * raw queries that return Cursors. Call openDataBase first: it opens the file only if it exists.
 * Until then mDb is null, and each public query method logs a warning and returns null. Callers
 * own every returned Cursor and must close it. close() releases the database when reading is done.
 */
package com.obritra.android.movetovsmart.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import timber.log.Timber;

public class BackupDatabaseHelper {

    private static final String TAG = "BackupDatabaseHelper";
    /**
     * Starts true and getCallDataFromStore sets it true again; no code shown here sets it false.
     */
    public boolean iOS6OrGreater = true;
    /**
     * Null until openDataBase finds an existing file; every query method checks it before running.
     */
    private SQLiteDatabase mDb;

    private Context mContext;
    private String mPath;

    /**
     * Only stores the context and path and opens nothing, so openDataBase must be called before
     * any query.
     */
    public BackupDatabaseHelper(Context context, String path) throws SQLiteException {
        mContext = context;
        mPath = path;
    }

    public boolean openDataBase(String path) throws SQLiteException {
        // getDatabasePath uses an absolute path as the file itself. Passing the full path of the
        // backup file makes this check and openDatabase look at the same file.
        boolean isDbExist = mContext.getDatabasePath(path).exists();

        mPath = path;
        // When the file is missing, mDb keeps any database opened by an earlier call, so the
        // result can still be true. The flags hold only NO_LOCALIZED_COLLATORS, so the file opens
        // read-write without android_metadata being read or created.
        if (isDbExist)
            mDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

        return mDb != null && mDb.isOpen();
    }

    public Cursor getAllContactGroups() {
        String query;

        if (mDb == null) {
            Timber.w("getAllContactGroups null db");

            return null;
        }

        query = "SELECT Name, ExternalRepresentation from ABGroup";
        return mDb.rawQuery(query, null);

    }

    public Cursor getContactStoreID() {

        if (mDb == null) {
            Timber.w("getContactStoreID null db");

            return null;
        }

        // Returns only the store row whose Name is 'Card'; getAllContactStoreID returns every
        // store row.
        return mDb.rawQuery("SELECT * FROM ABStore WHERE Name='Card'", null);

    }

    public Cursor getAllContactStoreID() {
        if (mDb == null) {
            Timber.w("getAllContactStoreID null db");

            return null;
        }

        return mDb.rawQuery("SELECT * FROM ABStore", null);
    }

    public Cursor getAllContacts() {
        if (mDb == null) {
            Timber.w("getAllContacts null db");

            return null;
        }

        return mDb.rawQuery("SELECT * FROM ABPerson", null);
    }

    public Cursor getContacts(int storeId) {
        if (mDb == null) {
            Timber.w("GetContacts null db");

            return null;
        }

        return mDb.rawQuery("SELECT * FROM ABPerson WHERE StoreID=" + storeId, null);
    }

    public Cursor getContactMultiValueLabel(int labelId) {
        String query;

        if (mDb == null) {
            Timber.w("getContactMultiValueLabel null db");

            return null;
        }

        // Looks up a single label row by its SQLite rowid.
        query = "SELECT value FROM ABMultiValueLabel WHERE rowid = " + labelId;
        return mDb.rawQuery(query, null);
    }

    public Cursor getContactMultiValueRecord(String uid) {
        String query;
        if (mDb == null) {
            Timber.w("GetContactMultiValueRecord null db");

            return null;
        }

        // Each entry is joined to its key row through a.key = b.rowid. Both result columns are
        // named value, so read them by index: 0 is the entry value and 1 is the key name.
        query = "SELECT a.value, b.value FROM ABMultiValueEntry a, ABMultiValueEntryKey b WHERE a.parent_id = ?"
                + " AND a.key = " + "b.rowid";
        return mDb.rawQuery(query, new String[] { uid });
    }

    public Cursor getContactMultiValue(String contactID) {
        String query;

        if (mDb == null) {
            Timber.w("GetContactMultiValue null db");
            return null;
        }

        // record_id is bound as a parameter; each row is one multi-value item of that contact.
        query = "SELECT UID, property, value, label FROM ABMultiValue WHERE record_id = ?";
        return mDb.rawQuery(query, new String[] { contactID });
    }

    public Cursor GetMessageDataIOS6(long datetime) {
        String query;

        if (mDb == null) {
            Timber.w("GetMessageDataIOS6 null db");

            return null;
        }

        // Only exactly -1 skips the date bound; any other value, for example 1000, adds m.date >=
        // 1000. GetMessageDataIOS10 skips the bound for every negative value. Rows with a nonzero
        // error are dropped, and the ordering keeps each chat's messages together, oldest first.
        if (datetime == -1)
            query = "SELECT m.ROWID, m.text, m.service, m.date, m.is_from_me, m.is_read, m.cache_has_attachments, cmj.chat_id, m.is_delivered, m.error, m.subject FROM message m, chat_message_join cmj WHERE m.error = 0 AND m.ROWID = cmj.message_id ORDER BY cmj.chat_id ASC, m.date ASC;";
        else
            query = "SELECT m.ROWID, m.text, m.service, m.date, m.is_from_me, m.is_read, m.cache_has_attachments, cmj.chat_id, m.is_delivered, m.error, m.subject FROM message m, chat_message_join cmj WHERE m.error = 0 AND m.date >= " + datetime + " AND m.ROWID = cmj.message_id ORDER BY cmj.chat_id ASC, m.date ASC;";

        return mDb.rawQuery(query, null);
    }

    public Cursor GetMessageDataIOS10(long minimumDate) {
        if (mDb == null) {
            Timber.w("GetMessageDataIOS10 null db");

            return null;
        }

        // Selects balloon_bundle_id as a twelfth column (index 11), which the GetMessageDataIOS6
        // cursor lacks. The comma join drops messages that are not linked to any chat.
        StringBuilder sb = new StringBuilder();

        // Main query
        sb.append("SELECT m.ROWID, m.text, m.service, m.date, m.is_from_me, m.is_read, m.cache_has_attachments, cmj.chat_id, m.is_delivered, m.error, m.subject, m.balloon_bundle_id FROM message m, chat_message_join cmj");

        // Build where clause
        StringBuilder whereClause = new StringBuilder();

        whereClause.append(" WHERE m.error = 0 AND m.ROWID = cmj.message_id");

        whereClause.append(" AND m.item_type <> 5 AND m.message_action_type <> 2 AND m.associated_message_type = 0");

        // Skip empty iMessage entries from handwriting and digital touch balloons
        whereClause.append(" AND NOT ((m.text IS NULL OR m.text = '') AND m.service = 'iMessage' AND m.balloon_bundle_id IN ('com.apple.Handwriting.HandwritingProvider','com.apple.DigitalTouchBalloonProvider'))");

        // Apply minimum date if needed
        if (minimumDate > -1)
            whereClause.append(" AND m.date >= " + minimumDate);

        // Append where clause to main query and append order by
        sb.append(whereClause.toString() + " ORDER BY cmj.chat_id ASC, m.date ASC;");

        // Returns result set
        return mDb.rawQuery(sb.toString(), null);
    }

    public Cursor getMessageRecipientsIOS6(int chat_id) {
        StringBuffer SQL;

        if (mDb == null) {
            Timber.w("getMessageRecipientsIOS6 null db");

            return null;
        }

        SQL = new StringBuffer();
        // Pairs each handle with the chat through chat_handle_join, giving one row per participant
        // in the chat.
        SQL.append("SELECT h.id, h.uncanonicalized_id FROM handle h, chat_handle_join chj WHERE chj.chat_id=");
        SQL.append(chat_id);
        SQL.append(" AND h.ROWID=chj.handle_id");

        return mDb.rawQuery(SQL.toString(), null);
    }

    public Cursor getCallDataFromStore() {
        String SQL;

        if (mDb == null) {
            Timber.w("GetCallDataFromStore null db");

            return null;
        }

        // Rows come oldest first by ZDATE; Z_PK is the last column, at index 6.
        SQL = "SELECT ZADDRESS, ZDATE, ZDURATION, ZORIGINATED, ZREAD, ZCALLTYPE, Z_PK FROM ZCALLRECORD ORDER BY ZDATE ASC;";
        iOS6OrGreater = true;
        return mDb.rawQuery(SQL, null);
    }

    public Cursor getCallAddress() {

        if (mDb == null) {
            Timber.w("getCallAddress null db");

            return null;
        }

        // Returns every handle's primary key with its normalized value, with no ORDER BY.
        return mDb.rawQuery("SELECT Z_PK, ZNORMALIZEDVALUE FROM ZHANDLE", null);

    }

    /**
     * Checks for the column by reading the table's first row. An empty table makes moveToFirst
     * false, so the result is false even if the column exists. Any exception also leaves the
     * result false.
     */
    private boolean isColumnExist(String tablename, String columnName) {

        if (mDb == null) {
            Timber.w("isColumnExist null db");

            return false;
        }

        Cursor c = null;
        boolean ret = false;

        try {
            c = mDb.rawQuery("SELECT * FROM " + tablename, null);
            ret = (c != null && c.moveToFirst() && c.getColumnIndex(columnName) != -1);
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
        }

        Timber.d(String.format("isColumnExist [column(%s), table(%s)] : %s", columnName, tablename, ret));

        return ret;
    }

    /**
     * Closes only an open database and prints any failure instead of rethrowing it. mDb keeps its
     * reference, so the null checks do not catch a closed database; call openDataBase again before
     * running more queries.
     */
    public void close() {
        try {
            boolean isDbOpen = false;
            if (mDb != null && mDb.isOpen())
                isDbOpen = true;

            if (isDbOpen == true)
                mDb.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
