/*
 * Checks whether a parsed vCard entry already exists among the device's contacts, using the
 * Android contacts provider through a ContentResolver. hasDuplicatedContact picks candidate
 * contacts by display name, either with a LIKE selection on the Contacts table or through the
 * provider's filter path, and reports a duplicate as soon as one candidate passes hasSameName.
 * Each hasSame... method reads one kind of data row for one contact id, rebuilds the rows as
 * VCardEntry element objects and passes both sides to one of the two hasSameData overloads.
 * Matching is one-sided: whatever the vCard leaves empty counts as a match, and extra list items
 * on the stored contact never cause a mismatch. Nothing is kept between calls, and each method
 * closes its cursor whenever the query returned one.
 */
package com.obritra.android.movetovsmart.data.contact.vcard;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and the class holds no fields, so the methods share no state and can be
 * called in any order.
 */
public class DuplicateUtils {

    /**
     * Runs one provider query to collect candidate contacts, then one more query per candidate
     * inside hasSameName until a name matches. Returns false when the query gives no cursor or
     * when no candidate passes.
     */
    public static boolean hasDuplicatedContact(ContentResolver mResolver, VCardEntry vCardEntry,
                                               String systemAccountName) {
        String[] projection = new String[]{
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.HAS_PHONE_NUMBER};

        String displayNameFilter = null;
        // Two normalized copies of the vCard display name decide the branch below. The first turns
        // semicolons into spaces, and the second turns every character other than an ASCII letter
        // or digit into a space. Both give "" for a null or empty name.
        String displayName = replaceSemicolons(vCardEntry.getNameData().displayName);
        String displayNameAlphaNumeric = keepAlphanumeric(vCardEntry.getNameData().displayName);
        Uri uri = null;
        boolean isSimpleName = false;
        // The LIKE path is taken when the name is null, empty or blank, contains '@', or has no
        // ASCII letter or digit at all. For example "李明" becomes two spaces in the alphanumeric
        // copy, which trims to empty, so it goes the LIKE way. "Doe;John" becomes "Doe John" in
        // both copies, so it goes through the filter path.
        if (TextUtils.isEmpty(displayName)
                || TextUtils.isEmpty(displayName.trim())
                || displayName.contains("@")
                || TextUtils.isEmpty(displayNameAlphaNumeric)
                || TextUtils.isEmpty(displayNameAlphaNumeric.trim())
                || displayNameAlphaNumeric.contains("@")) {

            isSimpleName = true;
            // The bound argument is the raw vCard display name, not a normalized copy, and no
            // wildcards are added, so LIKE acts as a whole-string comparison. Any '%' or '_'
            // inside the name still acts as a wildcard. Rows with a null display name are returned
            // too, so contacts without a name also become candidates.
            displayNameFilter = "display_name LIKE ? OR display_name IS NULL";
            uri = ContactsContract.Contacts.CONTENT_URI;
        } else {
            // Otherwise the unmodified display name is appended as a path segment under the
            // Contacts "filter_enterprise" path, and the provider does the name matching itself.
            Uri.Builder builder = Uri.withAppendedPath(
                    ContactsContract.Contacts.CONTENT_URI, "filter_enterprise")
                    .buildUpon();
            appendSearchParameters(builder, vCardEntry.getNameData().displayName, 0);
            uri = builder.build();
        }

        // Selection arguments are given only on the LIKE path, where they fill the single
        // placeholder in displayNameFilter. On the filter path both the selection and its
        // arguments are null.
        Cursor cursorContacts = mResolver.query(uri, projection,
                displayNameFilter,
                isSimpleName ? new String[]{vCardEntry.getNameData().displayName} : null,
                null);

        // ContentResolver.query can return null. That case is handled as having no candidates, so
        // the method returns false.
        if (cursorContacts != null) {
            // Candidates are checked in provider order. The cursor is closed before the early
            // return so that a match does not leave it open.
            while (cursorContacts.moveToNext()) {
                // Only _ID is read from each row. It is the contact id that hasSameName uses to
                // load the stored structured name.
                long id = cursorContacts.getLong(cursorContacts.getColumnIndex(ContactsContract.Contacts._ID));
                if (hasSameName(mResolver, vCardEntry, id)) {
                    cursorContacts.close();
                    return true;
                }
            }
            cursorContacts.close();
        }
        return false;
    }

    /**
     * Copies the input and replaces each ';' with one space, so the length stays the same. For
     * example "Doe;John;;" becomes "Doe John  ". Null or empty input gives "".
     */
    private static String replaceSemicolons(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        char chr;
        for (int i = 0; i < string.length(); i++) {
            chr = string.charAt(i);
            switch (chr) {
                case ';':
                    builder.append(" ");
                    break;
                default:
                    builder.append(chr);
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Keeps ASCII digits and ASCII letters of both cases. Every other char becomes one space,
     * including spaces, punctuation, '@' and non-ASCII letters, so the length is preserved. For
     * example "J.-P. Li" becomes "J  P  Li". A character outside the basic plane takes two chars,
     * so it becomes two spaces. Null or empty input gives "".
     */
    private static String keepAlphanumeric(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        char chr;
        for (int i = 0; i < string.length(); i++) {
            chr = string.charAt(i);
            switch (chr) {
                case '0': // fall through
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                case 'A':
                case 'B':
                case 'C':
                case 'D':
                case 'E':
                case 'F':
                case 'G':
                case 'H':
                case 'I':
                case 'J':
                case 'K':
                case 'L':
                case 'M':
                case 'N':
                case 'O':
                case 'P':
                case 'Q':
                case 'R':
                case 'S':
                case 'T':
                case 'U':
                case 'V':
                case 'W':
                case 'X':
                case 'Y':
                case 'Z':
                case 'a':
                case 'b':
                case 'c':
                case 'd':
                case 'e':
                case 'f':
                case 'g':
                case 'h':
                case 'i':
                case 'j':
                case 'k':
                case 'l':
                case 'm':
                case 'n':
                case 'o':
                case 'p':
                case 'q':
                case 'r':
                case 's':
                case 't':
                case 'u':
                case 'v':
                case 'w':
                case 'x':
                case 'y':
                case 'z':
                    builder.append(chr);
                    break;
                default:
                    builder.append(" ");
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Uri.Builder encodes the query into a path segment. The directory id and the
     * deferred-snippeting flag are added as query parameters. hasDuplicatedContact passes 0, the
     * id ContactsContract.Directory reserves for the default local directory.
     */
    private static void appendSearchParameters(Uri.Builder builder, String query, long directoryId) {
        builder.appendPath(query);  // Builder will encode the query
        builder.appendQueryParameter(
                ContactsContract.DIRECTORY_PARAM_KEY,
                String.valueOf(directoryId));
        builder.appendQueryParameter(
                ContactsContract.SearchSnippets.DEFERRED_SNIPPETING_KEY, "1");
    }

    /**
     * Loads the stored structured name of contactId and compares it with the vCard name using the
     * single-element hasSameData. Only the first row read is used, even if the contact has several
     * structured-name rows. If there is no row or no cursor, the stored side stays null, and the
     * result is true only when the vCard's own name data is null or empty.
     */
    public static boolean hasSameName(ContentResolver mResolver, VCardEntry vCardEntry,
                                      long contactId) {

        // Data.CONTENT_URI returns rows of every data kind. The MIMETYPE condition keeps only the
        // structured-name rows of this contact.
        Cursor cursorNames = mResolver.query(ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID,
                        ContactsContract.CommonDataKinds.StructuredName._ID,
                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.PREFIX,
                        ContactsContract.CommonDataKinds.StructuredName.SUFFIX,
                        ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.PHONETIC_MIDDLE_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.SORT_KEY_PRIMARY},
                ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID + " = ? AND "
                        + ContactsContract.CommonDataKinds.StructuredName.MIMETYPE + " LIKE ?",
                new String[]{String.valueOf(contactId),
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE},
                null);
        VCardEntry.NameData savedNameData = null;
        if (cursorNames != null) {
            if (cursorNames.moveToFirst()) {
                String displayName = cursorNames
                        .getString(cursorNames.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));
                String prefix = cursorNames
                        .getString(cursorNames.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PREFIX));
                String suffix = cursorNames
                        .getString(cursorNames.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.SUFFIX));
                String firstName = cursorNames
                        .getString(cursorNames.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                String middleName = cursorNames
                        .getString(cursorNames.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME));
                String lastName = cursorNames
                        .getString(cursorNames.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                String phoneticFirstName = cursorNames.getString(
                        cursorNames.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME));
                String phoneticMiddleName = cursorNames.getString(
                        cursorNames.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_MIDDLE_NAME));
                String phoneticLastName = cursorNames.getString(
                        cursorNames.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME));
                cursorNames.getString(
                        cursorNames.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.SORT_KEY_PRIMARY));

                // Arguments follow the order the NameData constructor takes: family name first,
                // the three phonetic parts as family, given, middle, and the display name ninth.
                // Unlike the other kinds, these strings are passed exactly as read, so a missing
                // column stays null instead of becoming "".
                savedNameData = new VCardEntry.NameData(lastName, firstName, middleName, prefix, suffix, phoneticLastName, phoneticFirstName, phoneticMiddleName,
                        displayName,
                        "");
            }
            // The cursor is closed whether or not a row was found.
            cursorNames.close();
        }
        // The vCard name is the first argument, so a vCard with an empty name matches every
        // candidate contact.
        return hasSameData(vCardEntry.getNameData(), savedNameData);
    }

    /**
     * Phone.CONTENT_URI already restricts rows to phone numbers, so only the contact id is
     * filtered. Each row becomes a PhoneData tagged with systemAccountName. The vCard's phone list
     * must then be contained in that list under the list rules of hasSameData, so the result
     * depends on how PhoneData.equals compares numbers and the account name.
     */
    public static boolean hasSamePhone(ContentResolver mResolver,
                                VCardEntry vCardEntry,
                                long contactId, String systemAccountName) {
        Cursor cursor = mResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.LABEL,
                        ContactsContract.CommonDataKinds.Phone.IS_PRIMARY
                },
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{String.valueOf(contactId)},
                null);

        ArrayList<VCardEntry.PhoneData> phoneDatasTmp = new ArrayList<VCardEntry.PhoneData>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                String label = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
                int isPrimary = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.IS_PRIMARY));

                // The flag is stored as an integer, and only exactly 1 becomes true. Null number
                // and label columns become "" through wrapNull.
                VCardEntry.PhoneData phoneData = new VCardEntry.PhoneData(
                        wrapNull(phone),
                        type,
                        wrapNull(label),
                        isPrimary == 1,
                        systemAccountName
                );

                phoneDatasTmp.add(phoneData);
            }

            cursor.close();
        }

        // A contact with no phone rows gives an empty list here. It then matches only a vCard
        // whose phone list is null or empty.
        return hasSameData(vCardEntry.getPhoneList(), phoneDatasTmp);
    }

    /**
     * Email.CONTENT_URI returns only email rows. The selection filters by Phone.CONTACT_ID, which
     * is the same contact_id column of the data view.
     */
    public static boolean hasSameMail(ContentResolver mResolver,
                                      VCardEntry entry, long contactId) {

        Cursor cursor = mResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Email.ADDRESS,
                        ContactsContract.CommonDataKinds.Email.TYPE,
                        ContactsContract.CommonDataKinds.Email.LABEL,
                        ContactsContract.CommonDataKinds.Email.IS_PRIMARY
                },

                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{String.valueOf(contactId)},
                null);

        ArrayList<VCardEntry.EmailData> emailDatasTmp = new ArrayList<VCardEntry.EmailData>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String email = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
                int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                String label = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL));
                // Phone.IS_PRIMARY and Email.IS_PRIMARY both come from
                // ContactsContract.DataColumns and name the same is_primary column, so this reads
                // the email row's own flag.
                int isPrimary = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.IS_PRIMARY));

                VCardEntry.EmailData mailData = new VCardEntry.EmailData(
                        wrapNull(email),
                        type,
                        wrapNull(label),
                        isPrimary == 1
                );

                emailDatasTmp.add(mailData);
            }

            cursor.close();
        }

        return hasSameData(entry.getEmailList(), emailDatasTmp);
    }

    /**
     * StructuredPostal.CONTENT_URI returns only postal rows of the contact. Street, city, region,
     * post code, country and PO box become one PostalData per row. The vCard's postal list must be
     * contained in those PostalData items.
     */
    public static boolean hasSamePostal(ContentResolver mResolver,
                                        VCardEntry entry, long contactId) {

        Cursor cursor = mResolver.query(
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID,
                        ContactsContract.CommonDataKinds.StructuredPostal._ID,
                        ContactsContract.CommonDataKinds.StructuredPostal.STREET,
                        ContactsContract.CommonDataKinds.StructuredPostal.POBOX,
                        ContactsContract.CommonDataKinds.StructuredPostal.CITY,
                        ContactsContract.CommonDataKinds.StructuredPostal.REGION,
                        ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
                        ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY,
                        ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                        ContactsContract.CommonDataKinds.StructuredPostal.LABEL,
                        ContactsContract.CommonDataKinds.StructuredPostal.IS_PRIMARY,
                },
                ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ?",
                new String[]{String.valueOf(contactId)},
                null);
        ArrayList<VCardEntry.PostalData> organizationDatasTmp = new ArrayList<VCardEntry.PostalData>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String street = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
                String locality = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
                String region = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));
                String country = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
                String postCode = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));
                String poBox = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POBOX));

                int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE));
                String label = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.LABEL));
                int isPrimary = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.IS_PRIMARY));

                // The constructor takes the PO box first and the street third. The second field is
                // always "" because no column is read for it, and locality is filled from CITY.
                VCardEntry.PostalData postalData = new VCardEntry.PostalData(
                        wrapNull(poBox),
                        wrapNull(null),
                        wrapNull(street),
                        wrapNull(locality),
                        wrapNull(region),
                        wrapNull(postCode),
                        wrapNull(country),
                        type,
                        wrapNull(label),
                        isPrimary == 1,
                        0
                );

                organizationDatasTmp.add(postalData);
            }

            cursor.close();
        }

        return hasSameData(entry.getPostalList(), organizationDatasTmp);
    }

    /**
     * Uses the generic data table, so the MIMETYPE condition is what limits rows to organization
     * entries. StructuredName.MIMETYPE is the same shared mimetype column.
     */
    public static boolean hasSameOrganization(ContentResolver mResolver,
                                              VCardEntry entry, long contactId) {

        Cursor cursor = mResolver.query(ContactsContract.Data.CONTENT_URI,
                new String[]{
                        CommonDataKinds.Organization.CONTACT_ID,
                        CommonDataKinds.Organization.COMPANY,
                        CommonDataKinds.Organization.DEPARTMENT,
                        CommonDataKinds.Organization.TITLE,
                        CommonDataKinds.Organization.PHONETIC_NAME,
                        CommonDataKinds.Organization.TYPE,
                        CommonDataKinds.Organization.IS_PRIMARY
                },
                CommonDataKinds.Organization.CONTACT_ID + " = ?"
                        + " AND " + ContactsContract.CommonDataKinds.StructuredName.MIMETYPE + " LIKE ?",
                new String[]{String.valueOf(contactId),
                        CommonDataKinds.Organization.CONTENT_ITEM_TYPE},
                null);
        ArrayList<VCardEntry.OrganizationData> organizationDatasTmp = new ArrayList<VCardEntry.OrganizationData>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String company = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Organization.COMPANY));
                String department = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Organization.DEPARTMENT));
                String title = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Organization.TITLE));
                String phoneticName = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Organization.PHONETIC_NAME));
                int type = cursor.getInt(cursor.getColumnIndex(CommonDataKinds.Organization.TYPE));
                // This reads the shared is_primary column of the organization row, as in the other
                // kinds.
                int isPrimary = cursor.getInt(cursor.getColumnIndex(CommonDataKinds.Phone.IS_PRIMARY));

                // Company, department, title and phonetic name go through wrapNull, so a missing
                // column compares as "". The type is passed as read.
                VCardEntry.OrganizationData organizationData = new VCardEntry.OrganizationData(
                        wrapNull(company),
                        wrapNull(department),
                        wrapNull(title),
                        wrapNull(phoneticName),
                        type,
                        isPrimary == 1
                );

                organizationDatasTmp.add(organizationData);
            }

            cursor.close();
        }

        return hasSameData(entry.getOrganizationList(), organizationDatasTmp);
    }

    /**
     * Each note row of the contact becomes a NoteData holding only the text. Every vCard note must
     * appear among the stored notes.
     */
    public static boolean hasSameNote(ContentResolver mResolver,
                               VCardEntry entry, long contactId) {
        Cursor cursor = mResolver.query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.Note.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Note.NOTE
                },

                ContactsContract.CommonDataKinds.Note.CONTACT_ID + " = ?"
                        + " AND " + ContactsContract.CommonDataKinds.Note.MIMETYPE + " LIKE ?",
                new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE},
                null);

        ArrayList<VCardEntry.NoteData> notesDatasTmp = new ArrayList<VCardEntry.NoteData>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A null note becomes "" through wrapNull before the NoteData is built.
                String note = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE));
                VCardEntry.NoteData noteData = new VCardEntry.NoteData(
                        wrapNull(note)
                );
                notesDatasTmp.add(noteData);
            }

            cursor.close();
        }

        return hasSameData(entry.getNotes(), notesDatasTmp);
    }

    /**
     * Only the nickname text is read. Type and label are not projected, so they take no part in
     * the comparison.
     */
    public static boolean hasSameNickname(ContentResolver mResolver,
                                          VCardEntry entry, long contactId) {


        Cursor cursor = mResolver.query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.Nickname.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Nickname.NAME,
                },

                ContactsContract.CommonDataKinds.Nickname.CONTACT_ID + " = ?"
                        + " AND " + ContactsContract.CommonDataKinds.Nickname.MIMETYPE + " LIKE ?",
                new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE},

                null);
        ArrayList<VCardEntry.NicknameData> nicknameDatasTmp = new ArrayList<VCardEntry.NicknameData>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String nickname = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.NAME));
                VCardEntry.NicknameData nicknameData = new VCardEntry.NicknameData(
                        wrapNull(nickname)
                );

                nicknameDatasTmp.add(nicknameData);
            }

            cursor.close();
        }

        return hasSameData(entry.getNickNameList(), nicknameDatasTmp);
    }

    /**
     * Builds one ImData per IM row, holding the protocol number, the custom protocol name, the
     * address, the type and the primary flag. The vCard's IM list must be contained in that list.
     */
    public static boolean hasSameIm(ContentResolver mResolver,
                             VCardEntry entry, long contactId) {

        Cursor cursor = mResolver.query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.Im.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Im.PROTOCOL, //android protocol int
                        ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL, //if protocol == -1, it can be a string
                        ContactsContract.CommonDataKinds.Im.DATA,
                        ContactsContract.CommonDataKinds.Im.TYPE,
                        ContactsContract.CommonDataKinds.Im.IS_PRIMARY,
                },

                ContactsContract.CommonDataKinds.Im.CONTACT_ID + " = ?"
                        + " AND " + ContactsContract.CommonDataKinds.Im.MIMETYPE + " LIKE ?",
                new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE},
                null);
        ArrayList<VCardEntry.ImData> imDatasTmp = new ArrayList<VCardEntry.ImData>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int protocol = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.PROTOCOL));
                String customProtocol = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL));
                String address = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.DATA));
                int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.TYPE));
                int isPrimary = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.IS_PRIMARY));

                // The protocol int is passed unchanged. Only the custom protocol and the address
                // strings go through wrapNull.
                VCardEntry.ImData imData = new VCardEntry.ImData(
                        protocol, wrapNull(customProtocol), wrapNull(address),
                        type,
                        isPrimary == 1
                );

                imDatasTmp.add(imData);
            }

            cursor.close();
        }
        return hasSameData(entry.getImList(), imDatasTmp);
    }

    /**
     * Only the URL is read for each website row. Type and label are not projected, so they take no
     * part in the comparison.
     */
    public static boolean hasSameWebsite(ContentResolver mResolver,
                                         VCardEntry entry, long contactId) {


        Cursor cursor = mResolver.query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.Website.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Website.URL,
                },

                ContactsContract.CommonDataKinds.Website.CONTACT_ID + " = ?"
                        + " AND " + ContactsContract.CommonDataKinds.Website.MIMETYPE + " LIKE ?",
                new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE},
                null);
        ArrayList<VCardEntry.WebsiteData> websiteDatasTmp = new ArrayList<VCardEntry.WebsiteData>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String url = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.URL));
                VCardEntry.WebsiteData websiteData = new VCardEntry.WebsiteData(
                        wrapNull(url)
                );

                websiteDatasTmp.add(websiteData);
            }

            cursor.close();
        }

        return hasSameData(entry.getWebsiteList(), websiteDatasTmp);
    }

    /**
     * Reads the image blob and primary flag of each photo row of the contact. Note.CONTACT_ID and
     * Note.MIMETYPE are the shared contact_id and mimetype columns, and the bound Photo type is
     * what selects photo rows.
     */
    public static boolean hasSamePhoto(ContentResolver mResolver, VCardEntry entry, long contactId) {
        Cursor cursor = mResolver.query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.Photo.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Photo.PHOTO,
                        ContactsContract.CommonDataKinds.Photo.IS_PRIMARY,
                },
                ContactsContract.CommonDataKinds.Note.CONTACT_ID + " = ?"
                        + " AND " + ContactsContract.CommonDataKinds.Note.MIMETYPE + " LIKE ?",
                new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE},
                null);

        ArrayList<VCardEntry.PhotoData> photoDatasTmp = new ArrayList<VCardEntry.PhotoData>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                byte[] image = cursor.getBlob(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO));
                int isPrimary = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.IS_PRIMARY));

                // The first constructor argument is always null. The blob is passed as read, so
                // the comparison of image bytes depends on PhotoData.equals.
                VCardEntry.PhotoData photoData = new VCardEntry.PhotoData(
                        null,
                        image,
                        isPrimary == 1
                );

                photoDatasTmp.add(photoData);
            }

            cursor.close();
        }

        return hasSameData(entry.getPhotoList(), photoDatasTmp);
    }

    /**
     * Works the same way as the phone check, but SipData carries no account name. Each SIP row
     * gives address, type, label and primary flag.
     */
    public static boolean hasSameSip(ContentResolver mResolver,
                              VCardEntry entry, long contactId) {

        Cursor cursor = mResolver.query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.SipAddress.CONTACT_ID,
                        ContactsContract.CommonDataKinds.SipAddress.SIP_ADDRESS,
                        ContactsContract.CommonDataKinds.SipAddress.TYPE,
                        ContactsContract.CommonDataKinds.SipAddress.LABEL,
                        ContactsContract.CommonDataKinds.SipAddress.IS_PRIMARY
                },

                ContactsContract.CommonDataKinds.SipAddress.CONTACT_ID + " = ?"
                        + " AND " + ContactsContract.CommonDataKinds.SipAddress.MIMETYPE + " LIKE ?",
                new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.SipAddress.CONTENT_ITEM_TYPE},
                null);

        ArrayList<VCardEntry.SipData> sipDatasTmp = new ArrayList<VCardEntry.SipData>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String sipAddress = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.SipAddress.SIP_ADDRESS));
                int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.SipAddress.TYPE));
                String label = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.SipAddress.LABEL));
                // Again the shared is_primary column, read from the SIP row itself.
                int isPrimary = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.IS_PRIMARY));

                VCardEntry.SipData sipData = new VCardEntry.SipData(
                        wrapNull(sipAddress),
                        type,
                        wrapNull(label),
                        isPrimary == 1
                );
                sipDatasTmp.add(sipData);
            }

            cursor.close();
        }

        return hasSameData(entry.getSipList(), sipDatasTmp);
    }

    /**
     * Only events of the birthday and anniversary types are kept, and any other event type is
     * skipped. If a contact has several rows of one type, the last row read wins, because each
     * assignment replaces the one before.
     */
    public static boolean hasSameEvent(ContentResolver mResolver,
                                VCardEntry entry, long contactId) {

        Cursor cursor = mResolver.query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.Event.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Event.DATA,
                        ContactsContract.CommonDataKinds.Event.TYPE
                },

                ContactsContract.CommonDataKinds.Event.CONTACT_ID + " = ?"
                        + " AND " + ContactsContract.CommonDataKinds.Event.MIMETYPE + " LIKE ?",
                new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE},
                null);

        VCardEntry.BirthdayData birthdayData = null;
        VCardEntry.AnniversaryData anniversaryData = null;

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String date = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.DATA));
                int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.TYPE));
                if (type == CommonDataKinds.Event.TYPE_BIRTHDAY) {
                    birthdayData = new VCardEntry.BirthdayData(wrapNull(date));
                } else if (type == CommonDataKinds.Event.TYPE_ANNIVERSARY) {
                    anniversaryData = new VCardEntry.AnniversaryData(wrapNull(date));
                }
            }

            cursor.close();
        }

        // Both kinds must pass the single-element rules. With && the anniversary is checked only
        // when the birthday matched. A vCard with no birthday matches any stored birthday or none.
        return hasSameData(entry.getBirthdayData(), birthdayData)
                && hasSameData(entry.getAnniversaryData(), anniversaryData);
    }

    /**
     * entry1 is the vCard side and entry2 the stored side. A null or empty vCard element matches
     * anything. A present vCard element against a missing or empty stored one gives false.
     * Otherwise the stored element's equals decides, with the vCard element as argument.
     */
    private static <T extends VCardEntry.EntryElement> boolean hasSameData(T entry1, T entry2) {

        if (entry1 == null || entry1.isEmpty()) {
            return true;
        }
        if (entry2 == null || entry2.isEmpty()) {
            return false;
        }

        if (entry2.equals(entry1)) {
            return true;
        }

        return false; // have not same data
    }

    /**
     * first is the vCard list and second the list built from the provider. A null or empty first
     * list always matches. second must not be null: a null second with a non-empty first would
     * throw at size(). Every caller in this class passes a list it just built.
     */
    private static <T extends VCardEntry.EntryElement> boolean hasSameData(List<T> first,
                                                                    List<T> second) {

        if (first == null || first.isEmpty()) {
            return true;
        }

        // Example: a vCard with three phones against a contact with two gives false here without
        // checking any element.
        if (first.size() > second.size()) {
            return false; // contact has more data so they can not have same data
        }

        // Each vCard element only has to appear somewhere in the stored list, found through
        // equals, and order is ignored. Repeats are not counted, so the vCard list [A, A] against
        // the stored list [A, B] passes, as does [A, B] against [B, C, A].
        for (T entry : first) {
            if (!second.contains(entry)) {
                return false; // entry not present in contact
            }
        }
        return true;
    }

    /**
     * Turns a null column value into "", so any absent string reaches the element constructors as
     * an empty string.
     */
    private static String wrapNull(String s) {
        return s == null ? "" : s;
    }
}
