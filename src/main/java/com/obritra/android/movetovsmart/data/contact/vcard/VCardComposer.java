/*
 * Exports contacts as vCard 2.1 text, one contact at a time. A caller runs init to query the
 * contacts, then calls createOneEntry while isAfterLast is false, and calls terminate at the end
 * to close the contact cursor; mCursor is the state these calls share. For each contact,
 * createOneEntry queries the data rows of its non-deleted raw contacts, and addRow turns each row
 * into an element of a single VCardEntry, which toVCard then writes out. The text and number
 * helpers read a column by name and give null or 0 when the cursor lacks that column.
 */
package com.obritra.android.movetovsmart.data.contact.vcard;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.SipAddress;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.RawContactsEntity;

/**
 * Writes contacts as vCard 2.1 text, one contact per createOneEntry call: init queries the
 * contacts, and each entry is composed from the data rows of that contact's raw contacts.
 */
public class VCardComposer {
    private final ContentResolver mContentResolver;
    /**
     * Cursor over the contacts to export, kept on the next contact to write; it is null before
     * init, after a failed query and after terminate.
     */
    private Cursor mCursor;
    /**
     * The URI that createOneEntry queries for each contact's data rows; init sets it.
     */
    private Uri mRawContactsEntityUri;
    /**
     * Keeps this default message until init fails.
     */
    private String mErrorReason = "No error";

    /**
     * vcardType and careHandlerErrors are taken in the callers' form; the output is always vCard
     * 2.1 in UTF-8.
     */
    public VCardComposer(Context context, int vcardType, boolean careHandlerErrors) {
        mContentResolver = context.getContentResolver();
    }

    /**
     * Queries the contacts to export; the projection must hold Contacts._ID. Returns false, with
     * an error reason, when the query gives no cursor.
     */
    public boolean init(Uri contentUri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder, Uri rawContactsEntityUri) {
        mRawContactsEntityUri = rawContactsEntityUri;
        // The query must return Contacts._ID, because createOneEntry reads the id by that column
        // name.
        mCursor = mContentResolver.query(contentUri, projection, selection, selectionArgs, sortOrder);
        if (mCursor == null) {
            mErrorReason = "Failed to get database information";
            return false;
        }
        // Moving to the first row lets createOneEntry read at once. On an empty result the cursor
        // is already past the last row, so isAfterLast is true and no entry is made.
        mCursor.moveToFirst();
        return true;
    }

    public int getCount() {
        // Gives 0 when init never ran or its query failed.
        return mCursor == null ? 0 : mCursor.getCount();
    }

    public boolean isAfterLast() {
        // Gives true when there is no cursor, so a loop that tests this stops without calling
        // createOneEntry.
        return mCursor == null || mCursor.isAfterLast();
    }

    /**
     * The vCard of the current contact; the cursor then moves on to the next one.
     */
    public String createOneEntry() {
        // The id must be read before moveToNext. After the move the cursor points at the next
        // contact, or past the last one, which is what isAfterLast reports.
        String contactId = mCursor.getString(mCursor.getColumnIndex(Contacts._ID));
        mCursor.moveToNext();
        // The entry has no account; here it is only turned into text.
        VCardEntry entry = new VCardEntry(null);
        // Rows of every raw contact with this CONTACT_ID go into the one entry, and rows flagged
        // deleted are filtered out. The id is passed as a selection argument rather than put into
        // the SQL text.
        Cursor rows = mContentResolver.query(mRawContactsEntityUri, null,
                RawContactsEntity.CONTACT_ID + " = ? AND " + RawContactsEntity.DELETED + " = 0",
                new String[]{contactId}, null);
        // With no cursor the entry stays empty, and the text holds just the BEGIN, VERSION and END
        // lines.
        if (rows != null) {
            while (rows.moveToNext()) {
                addRow(entry, rows);
            }
            rows.close();
        }
        // Elements are written in the order getElements gives, not in the order of the rows.
        return entry.toVCard();
    }

    public void terminate() {
        // A second call does nothing, since the field is null after the first.
        if (mCursor != null) {
            mCursor.close();
            mCursor = null;
        }
    }

    public String getErrorReason() {
        return mErrorReason;
    }

    /**
     * Adds one data row to the entry. Only the first name row counts, and of the events only
     * birthdays and anniversaries; rows of other kinds are left out.
     */
    private static void addRow(VCardEntry entry, Cursor row) {
        // A null MIME type is mapped to "" because a switch on a null String throws; "" matches no
        // case and falls to default.
        String mimeType = text(row, RawContactsEntity.MIMETYPE);
        // A missing IS_PRIMARY column reads as 0, so the datum is then not primary.
        boolean primary = number(row, RawContactsEntity.IS_PRIMARY) == 1;
        switch (mimeType == null ? "" : mimeType) {
            case StructuredName.CONTENT_ITEM_TYPE:
                // Name rows after one that filled the name are skipped. An empty name row does not
                // block a later one, because isEmpty looks only at the texts. The sort string
                // passed is null, which NameData stores as "".
                if (entry.getNameData().isEmpty()) {
                    entry.mNameData = new VCardEntry.NameData(text(row, StructuredName.FAMILY_NAME),
                            text(row, StructuredName.GIVEN_NAME), text(row, StructuredName.MIDDLE_NAME),
                            text(row, StructuredName.PREFIX), text(row, StructuredName.SUFFIX),
                            text(row, StructuredName.PHONETIC_FAMILY_NAME), text(row, StructuredName.PHONETIC_GIVEN_NAME),
                            text(row, StructuredName.PHONETIC_MIDDLE_NAME), text(row, StructuredName.DISPLAY_NAME), null);
                }
                break;
            case Phone.CONTENT_ITEM_TYPE:
                // The account name is null here because the entry has no account.
                entry.getPhoneList().add(new VCardEntry.PhoneData(text(row, Phone.NUMBER), number(row, Phone.TYPE),
                        text(row, Phone.LABEL), primary, null));
                break;
            case Email.CONTENT_ITEM_TYPE:
                entry.getEmailList().add(new VCardEntry.EmailData(text(row, Email.ADDRESS), number(row, Email.TYPE),
                        text(row, Email.LABEL), primary));
                break;
            case StructuredPostal.CONTENT_ITEM_TYPE:
                entry.getPostalList().add(new VCardEntry.PostalData(text(row, StructuredPostal.POBOX),
                        text(row, StructuredPostal.NEIGHBORHOOD), text(row, StructuredPostal.STREET),
                        text(row, StructuredPostal.CITY), text(row, StructuredPostal.REGION),
                        text(row, StructuredPostal.POSTCODE), text(row, StructuredPostal.COUNTRY),
                        number(row, StructuredPostal.TYPE), text(row, StructuredPostal.LABEL), primary, 0));
                break;
            case Organization.CONTENT_ITEM_TYPE:
                entry.getOrganizationList().add(new VCardEntry.OrganizationData(text(row, Organization.COMPANY),
                        text(row, Organization.DEPARTMENT), text(row, Organization.TITLE),
                        text(row, Organization.PHONETIC_NAME), number(row, Organization.TYPE), primary));
                break;
            case Note.CONTENT_ITEM_TYPE:
                entry.getNotes().add(new VCardEntry.NoteData(text(row, Note.NOTE)));
                break;
            case Nickname.CONTENT_ITEM_TYPE:
                entry.getNickNameList().add(new VCardEntry.NicknameData(text(row, Nickname.NAME)));
                break;
            case Im.CONTENT_ITEM_TYPE:
                VCardEntry.ImData im = new VCardEntry.ImData(number(row, Im.PROTOCOL), text(row, Im.CUSTOM_PROTOCOL),
                        text(row, Im.DATA), number(row, Im.TYPE), primary);
                // The label is set apart from the constructor. ImData leaves it out of fields(),
                // so it does not affect equality.
                im.label = VCardEntry.nonNull(text(row, Im.LABEL));
                entry.getImList().add(im);
                break;
            case Website.CONTENT_ITEM_TYPE:
                entry.getWebsiteList().add(new VCardEntry.WebsiteData(text(row, Website.URL)));
                break;
            case Photo.CONTENT_ITEM_TYPE:
                // The format is null, so appendVCard writes TYPE=JPEG for photos exported this
                // way.
                entry.getPhotoList().add(new VCardEntry.PhotoData(null, row.getBlob(row.getColumnIndex(Photo.PHOTO)), primary));
                break;
            case SipAddress.CONTENT_ITEM_TYPE:
                entry.getSipList().add(new VCardEntry.SipData(text(row, SipAddress.SIP_ADDRESS),
                        number(row, SipAddress.TYPE), text(row, SipAddress.LABEL), primary));
                break;
            case Event.CONTENT_ITEM_TYPE:
                // Only one birthday and one anniversary are kept: a later row of a type replaces
                // the earlier one, and events of other types are dropped.
                if (number(row, Event.TYPE) == Event.TYPE_BIRTHDAY) {
                    entry.mBirthdayData = new VCardEntry.BirthdayData(text(row, Event.START_DATE));
                } else if (number(row, Event.TYPE) == Event.TYPE_ANNIVERSARY) {
                    entry.mAnniversaryData = new VCardEntry.AnniversaryData(text(row, Event.START_DATE));
                }
                break;
            default:
                break;
        }
    }

    /**
     * A column missing from the cursor gives null, which the data classes turn into "".
     */
    private static String text(Cursor row, String column) {
        int index = row.getColumnIndex(column);
        return index < 0 ? null : row.getString(index);
    }

    /**
     * A column missing from the cursor gives 0.
     */
    private static int number(Cursor row, String column) {
        int index = row.getColumnIndex(column);
        return index < 0 ? 0 : row.getInt(index);
    }
}
