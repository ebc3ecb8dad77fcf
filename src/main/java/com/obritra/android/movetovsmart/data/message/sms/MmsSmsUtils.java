/*
 * Classifies recipient strings as e-mail or phone addresses and looks up the messaging thread id
 * for a set of recipients. getOrCreateThreadId strips any display name from e-mail recipients with
 * extractAddrSpec and appends each recipient as a query parameter on the threadID content URI. It
 * then reads the first column of the first row through SqliteWrapper and throws when nothing comes
 * back.
 */
package com.obritra.android.movetovsmart.data.message.sms;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Patterns;

import com.obritra.android.movetovsmart.data.message.mmslib.SqliteWrapper;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class MmsSmsUtils {

    public static final Pattern NAME_ADDR_EMAIL_PATTERN = Pattern.compile("\\s*(\"[^\"]*\"|[^<>\"]+)\\s*<([^<>]+)>\\s*");


    private MmsSmsUtils() {
    }

    /**
     * Returns group 2 only when the whole string matches the pattern, so a bare address comes back
     * unchanged.
     */
    public static String extractAddrSpec(final String address) {
        Matcher match = NAME_ADDR_EMAIL_PATTERN.matcher(address);

        if (match.matches()) {
            return match.group(2);
        }
        return address;
    }

    /**
     * Null or empty input is false; otherwise the angle-bracket part, if there is one, is tested
     * against the platform e-mail pattern.
     */
    public static boolean isEmailAddress(final String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        String s = extractAddrSpec(address);
        Matcher match = Patterns.EMAIL_ADDRESS.matcher(s);
        return match.matches();
    }

    public static boolean isPhoneNumber(final String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        Matcher match = Patterns.PHONE.matcher(number);
        return match.matches();
    }

    public static final class Threads implements Telephony.ThreadsColumns {
        private Threads() {
        }

        public static final Uri
                CONTENT_URI = Uri.withAppendedPath(Telephony.MmsSms.CONTENT_URI, "conversations");

        private static final Uri THREAD_ID_CONTENT_URI = Uri.parse(
                "content://mms-sms/threadID");

        private static final String[] ID_PROJECTION = {
                BaseColumns._ID
        };

        public static long getOrCreateThreadId(Context context, String recipient) {
            Set<String> recipients = new HashSet<String>();

            recipients.add(recipient);
            return getOrCreateThreadId(context, recipients);
        }

        /**
         * Because recipients is a Set, no recipient appears twice in the URI, and an empty set
         * builds a URI with no recipient parameter.
         */
        public static long getOrCreateThreadId(Context context, Set<String> recipients) {
            Uri.Builder uriBuilder = THREAD_ID_CONTENT_URI.buildUpon();

            for (String recipient : recipients) {
                if (MmsSmsUtils.isEmailAddress(recipient)) {
                    recipient = MmsSmsUtils.extractAddrSpec(recipient);
                }

                uriBuilder.appendQueryParameter("recipient", recipient);
            }

            Uri uri = uriBuilder.build();
            Cursor      cursor  = SqliteWrapper.query(context, context.getContentResolver(), uri,
                    ID_PROJECTION, null, null,
                    null);
            // A null cursor means SqliteWrapper caught an exception; that case and an empty cursor
            // both fall through to the IllegalArgumentException below, and finally closes the
            // cursor even on the early return.
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getLong(0);
                    } else {
                        Timber.e("getOrCreateThreadId returned no rows!");
                    }
                } finally {
                    cursor.close();
                }
            }

            Timber.e("getOrCreateThreadId failed with %s",recipients.toString());
            throw new IllegalArgumentException("Unable to find or allocate a thread ID.");
        }
    }
}
