/*
 * Wraps the ContentResolver calls query, update, delete and insert so that a SQLiteException or
 * IllegalArgumentException is logged through Timber instead of thrown. After a caught exception
 * each method returns a sentinel: null for query and insert, -1 for update and delete. Callers
 * must check for these values, and any other exception type still propagates.
 */
package com.obritra.android.movetovsmart.data.message.mmslib;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import timber.log.Timber;

public final class SqliteWrapper {
    private SqliteWrapper() {
        // Prevents instantiation of this utility class.
    }

    /**
     * Returns the resolver's cursor, which the caller must close; null means either the provider
     * returned null or one of the two caught exceptions occurred, and the caller cannot tell these
     * apart.
     */
    public static Cursor query(Context context, ContentResolver resolver, Uri uri,
                               String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (SQLiteException | IllegalArgumentException e) {
            Timber.e("SqliteWrapper: catch an exception when query: %s", e);
        }
        return null;
    }

    /**
     * A result of -1 marks a caught exception and is distinct from 0, which means no rows matched.
     */
    public static int update(Context context, ContentResolver resolver, Uri uri,
                             ContentValues values, String where, String[] selectionArgs) {
        try {
            return resolver.update(uri, values, where, selectionArgs);
        } catch (SQLiteException | IllegalArgumentException e) {
            Timber.e("SqliteWrapper: catch an exception when update: %s", e);
        }
        return -1;
    }

    public static int delete(Context context, ContentResolver resolver, Uri uri, String where,
                             String[] selectionArgs) {
        try {
            return resolver.delete(uri, where, selectionArgs);
        } catch (SQLiteException | IllegalArgumentException e) {
            Timber.e("SqliteWrapper: catch an exception when delete: %s", e);
        }
        return -1;
    }

    public static Uri insert(Context context, ContentResolver resolver, Uri uri,
                             ContentValues values) {
        try {
            return resolver.insert(uri, values);
        } catch (SQLiteException | IllegalArgumentException e) {
            Timber.e("SqliteWrapper: catch an exception when delete: %s", e);
        }
        return null;
    }

}
