/*
 * Holds one contact as typed elements and converts it three ways: addProperty fills it from parsed
 * vCard properties, toVCard writes it as vCard 2.1 text, and each element's toValues gives a
 * contacts provider data row. The static tables map provider TYPE values to vCard type parameters
 * by index. typeOf reads parameters back into a TYPE and typeParams writes a TYPE out, so both
 * must use the same tables. appendLine escapes each text line and encodes it as quoted-printable
 * when needed, and row builds the ContentValues. EntryElement derives emptiness, equality and
 * hashing from each subclass's fields().
 */
package com.obritra.android.movetovsmart.data.contact.vcard;

import android.accounts.Account;
import android.content.ContentValues;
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
import android.provider.ContactsContract.Data;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * One contact: its data of each kind and the account it is to be stored in. Each element travels
 * in two forms, as vCard 2.1 lines (appendVCard) and as a data row of the contacts provider
 * (toValues). Text fields are never null: a missing value is "".
 */
public class VCardEntry {
    /**
     * Type parameters of each provider TYPE value, by value. Index 0 is the custom type, written
     * as "X-" and the label. Phone types 8 and up without a vCard 2.1 name get an X- name.
     */
    static final String[] PHONE_TYPES = {null, "HOME", "CELL", "WORK", "WORK;FAX", "HOME;FAX", "PAGER",
            "VOICE", "X-CALLBACK", "CAR", "X-COMPANY-MAIN", "ISDN", "X-MAIN", "FAX", "X-RADIO", "X-TELEX",
            "X-TTY-TDD", "WORK;CELL", "WORK;PAGER", "X-ASSISTANT", "MSG"};
    /**
     * Index 3 (other) is "". typeOf matches it when no other parameter is given, since PREF and
     * INTERNET are ignored, and typeParams writes it as no parameter at all. Index 4 is the mobile
     * type.
     */
    static final String[] EMAIL_TYPES = {null, "HOME", "WORK", "", "CELL"};
    /** Postal, IM and SIP types: 1 home, 2 work, 3 other. */
    static final String[] PLACE_TYPES = {null, "HOME", "WORK", ""};
    /** The property of each IM protocol, by Im.PROTOCOL_* value; a custom protocol is X-CUSTOM-IM. */
    static final List<String> IM_PROPERTIES = Arrays.asList("X-AIM", "X-MSN", "X-YAHOO", "X-SKYPE-USERNAME",
            "X-QQ", "X-GOOGLE-TALK", "X-ICQ", "X-JABBER", "X-NETMEETING");

    /**
     * Null when the entry is only written out; TEL properties copy its name into PhoneData.
     */
    private final Account mAccount;
    /**
     * Starts empty rather than null, so getElements and callers can read it at once; N, FN and the
     * phonetic properties fill its fields in place.
     */
    NameData mNameData = new NameData(null, null, null, null, null, null, null, null, null, null);
    private final List<PhoneData> mPhoneList = new ArrayList<>();
    private final List<EmailData> mEmailList = new ArrayList<>();
    private final List<PostalData> mPostalList = new ArrayList<>();
    private final List<OrganizationData> mOrganizationList = new ArrayList<>();
    private final List<NoteData> mNotes = new ArrayList<>();
    private final List<NicknameData> mNickNameList = new ArrayList<>();
    private final List<ImData> mImList = new ArrayList<>();
    private final List<WebsiteData> mWebsiteList = new ArrayList<>();
    private final List<PhotoData> mPhotoList = new ArrayList<>();
    private final List<SipData> mSipList = new ArrayList<>();
    /**
     * Null until set. A later BDAY or ANNIVERSARY replaces an earlier one, and getElements skips
     * null.
     */
    BirthdayData mBirthdayData;
    AnniversaryData mAnniversaryData;

    public VCardEntry(Account account) {
        mAccount = account;
    }

    /**
     * Takes one parsed property. Properties that no data kind here holds are dropped.
     */
    void addProperty(String name, List<String> types, List<String> values, byte[] bytes) {
        // value joins all components with ";" for properties that hold one text. N, ADR, ORG and
        // X-CUSTOM-IM instead take their components one by one through field.
        String value = TextUtils.join(";", values);
        // PREF anywhere among the parameters, in any case, marks the datum primary. typeSet also
        // ignores PREF, so it never changes the type.
        boolean primary = false;
        for (String type : types) {
            primary |= type.equalsIgnoreCase("PREF");
        }
        int type;
        switch (name) {
            case "N":
                // Missing components become "", so "N:Doe;John" gives family Doe, given John and
                // the other three parts empty.
                mNameData.family = field(values, 0);
                mNameData.given = field(values, 1);
                mNameData.middle = field(values, 2);
                mNameData.prefix = field(values, 3);
                mNameData.suffix = field(values, 4);
                break;
            case "FN":
                mNameData.displayName = value;
                break;
            case "X-PHONETIC-LAST-NAME":
                mNameData.phoneticFamily = value;
                break;
            case "X-PHONETIC-FIRST-NAME":
                mNameData.phoneticGiven = value;
                break;
            case "X-PHONETIC-MIDDLE-NAME":
                mNameData.phoneticMiddle = value;
                break;
            case "TEL":
                // Example: TEL;CELL gives type 2 with no label, and TEL;X-Boat gives type 0 with
                // label Boat. A TEL with no parameters matches VOICE at index 7, because VOICE is
                // ignored as a parameter.
                type = typeOf(types, PHONE_TYPES, Phone.TYPE_OTHER);
                mPhoneList.add(new PhoneData(value, type, labelOf(type, types), primary,
                        mAccount == null ? null : mAccount.name));
                break;
            case "EMAIL":
                type = typeOf(types, EMAIL_TYPES, Email.TYPE_OTHER);
                mEmailList.add(new EmailData(value, type, labelOf(type, types), primary));
                break;
            case "ADR":
                type = typeOf(types, PLACE_TYPES, StructuredPostal.TYPE_OTHER);
                mPostalList.add(new PostalData(field(values, 0), field(values, 1), field(values, 2), field(values, 3),
                        field(values, 4), field(values, 5), field(values, 6), type, labelOf(type, types), primary, 0));
                break;
            case "ORG":
                // An ORG gives the company and department, always with the work type; its title
                // comes from a later TITLE.
                mOrganizationList.add(new OrganizationData(field(values, 0), field(values, 1), null, null,
                        Organization.TYPE_WORK, primary));
                break;
            case "TITLE":
                // A title belongs to the organization before it, unless that one has a title.
                OrganizationData last = mOrganizationList.isEmpty() ? null : mOrganizationList.get(mOrganizationList.size() - 1);
                // So ORG:Acme followed by TITLE:Boss makes one organization. A TITLE that comes
                // first, or a second TITLE, makes a new organization that holds only a title.
                if (last != null && last.title.isEmpty()) {
                    last.title = value;
                } else {
                    mOrganizationList.add(new OrganizationData(null, null, value, null, Organization.TYPE_WORK, primary));
                }
                break;
            case "NOTE":
                mNotes.add(new NoteData(value));
                break;
            case "NICKNAME":
                mNickNameList.add(new NicknameData(value));
                break;
            case "URL":
                mWebsiteList.add(new WebsiteData(value));
                break;
            case "PHOTO":
                // A PHOTO with no decoded bytes is dropped. The first parameter, if any, is kept
                // as the format that appendVCard writes after TYPE=.
                if (bytes != null) {
                    mPhotoList.add(new PhotoData(types.isEmpty() ? null : types.get(0), bytes, primary));
                }
                break;
            case "X-SIP":
                type = typeOf(types, PLACE_TYPES, SipAddress.TYPE_OTHER);
                mSipList.add(new SipData(value, type, labelOf(type, types), primary));
                break;
            case "BDAY":
                mBirthdayData = new BirthdayData(value);
                break;
            case "ANNIVERSARY":
                mAnniversaryData = new AnniversaryData(value);
                break;
            case "X-CUSTOM-IM":
                // The components are the protocol name, then the address, the order that
                // appendVCard writes. No label is set for a custom IM.
                mImList.add(new ImData(Im.PROTOCOL_CUSTOM, field(values, 0), field(values, 1),
                        typeOf(types, PLACE_TYPES, Im.TYPE_OTHER), primary));
                break;
            default:
                // The property's position in IM_PROPERTIES is taken as the Im.PROTOCOL value; for
                // example, X-SKYPE-USERNAME gives 3.
                if (IM_PROPERTIES.contains(name)) {
                    ImData im = new ImData(IM_PROPERTIES.indexOf(name), null, value,
                            typeOf(types, PLACE_TYPES, Im.TYPE_OTHER), primary);
                    // labelOf gives "" unless the type is custom (0).
                    im.label = labelOf(im.type, types);
                    mImList.add(im);
                }
        }
    }

    /**
     * Every element of the entry, name first.
     */
    List<EntryElement> getElements() {
        // This order is the order of the lines in the toVCard output.
        List<EntryElement> elements = new ArrayList<>();
        elements.add(mNameData);
        elements.addAll(mPhoneList);
        elements.addAll(mEmailList);
        elements.addAll(mPostalList);
        elements.addAll(mOrganizationList);
        elements.addAll(mNotes);
        elements.addAll(mNickNameList);
        elements.addAll(mImList);
        elements.addAll(mWebsiteList);
        elements.addAll(mPhotoList);
        elements.addAll(mSipList);
        if (mBirthdayData != null) {
            elements.add(mBirthdayData);
        }
        if (mAnniversaryData != null) {
            elements.add(mAnniversaryData);
        }
        return elements;
    }

    /**
     * The entry as one vCard 2.1 text with CRLF line ends. Empty elements are left out.
     */
    String toVCard() {
        // Every line ends in CRLF.
        StringBuilder builder = new StringBuilder("BEGIN:VCARD\r\nVERSION:2.1\r\n");
        for (EntryElement element : getElements()) {
            // An element whose texts are all empty counts as empty even if its type or primary
            // flag is set, so it writes no line.
            if (!element.isEmpty()) {
                element.appendVCard(builder);
            }
        }
        return builder.append("END:VCARD\r\n").toString();
    }

    public Account getAccount() {
        return mAccount;
    }

    public NameData getNameData() {
        return mNameData;
    }

    public List<PhoneData> getPhoneList() {
        return mPhoneList;
    }

    public List<EmailData> getEmailList() {
        return mEmailList;
    }

    public List<PostalData> getPostalList() {
        return mPostalList;
    }

    public List<OrganizationData> getOrganizationList() {
        return mOrganizationList;
    }

    public List<NoteData> getNotes() {
        return mNotes;
    }

    public List<NicknameData> getNickNameList() {
        return mNickNameList;
    }

    public List<ImData> getImList() {
        return mImList;
    }

    public List<WebsiteData> getWebsiteList() {
        return mWebsiteList;
    }

    public List<PhotoData> getPhotoList() {
        return mPhotoList;
    }

    public List<SipData> getSipList() {
        return mSipList;
    }

    public BirthdayData getBirthdayData() {
        return mBirthdayData;
    }

    public AnniversaryData getAnniversaryData() {
        return mAnniversaryData;
    }

    private static String field(List<String> values, int index) {
        // An index past the end gives "", so short component lists need no checks.
        return index < values.size() ? values.get(index) : "";
    }

    static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * The TYPE value whose parameters are just the given ones (PREF, VOICE and INTERNET aside),
     * else 0 (custom) when an X- parameter names a label, else other. For example HOME;FAX;PREF is
     * phone type 5, and no parameter at all is other.
     */
    static int typeOf(List<String> types, String[] table, int other) {
        // Comparing sets ignores order and case: "FAX;HOME" and "home;fax" both match index 5.
        Set<String> given = typeSet(TextUtils.join(";", types));
        // Index 0 is skipped because it is null and stands for the custom type, which only a label
        // selects below. The first matching index wins; the "" and VOICE entries match an empty
        // parameter list.
        for (int i = 1; i < table.length; i++) {
            if (given.equals(typeSet(table[i]))) {
                return i;
            }
        }
        // Example: ADR;HOME;POSTAL matches no entry and has no X- parameter, so it gets the other
        // type passed in.
        return labelOf(0, types).isEmpty() ? other : 0;
    }

    private static Set<String> typeSet(String types) {
        // The root locale makes upper-casing the same in every locale. The "" entries left by
        // doubled or trailing ';' are removed along with the ignored names.
        Set<String> set = new HashSet<>(Arrays.asList(types.toUpperCase(Locale.ROOT).split(";")));
        set.removeAll(Arrays.asList("", "PREF", "VOICE", "INTERNET"));
        return set;
    }

    /**
     * The label of a custom type: the first X- parameter without its "X-".
     */
    private static String labelOf(int type, List<String> types) {
        // With any type other than 0 the loop never returns, so the result is "". A parameter that
        // is also a table entry, such as X-CALLBACK, is matched by typeOf first, so it never
        // becomes a label. The first X- parameter wins and keeps its case.
        for (String t : types) {
            if (type == 0 && t.toUpperCase(Locale.ROOT).startsWith("X-")) {
                return t.substring(2);
            }
        }
        return "";
    }

    /**
     * The parameters that typeOf reads back as the same type, label and primary flag.
     */
    static String typeParams(String[] table, int type, String label, boolean primary) {
        // Example with PLACE_TYPES: type 1 gives ";HOME", and type 3 gives no parameter. Type 0
        // with label Boat gives ";X-Boat", and primary adds ";PREF". A type outside the table's
        // range, with no label, writes no type parameter.
        String types = type > 0 && type < table.length ? table[type] : type == 0 && !label.isEmpty() ? "X-" + label : "";
        return (types.isEmpty() ? "" : ";" + types) + (primary ? ";PREF" : "");
    }

    /**
     * Appends "name:value;value..." with ";" and "\" escaped. A line whose text is not all
     * printable ASCII is written as UTF-8 in quoted-printable. Nothing is written when every value
     * is empty.
     */
    static void appendLine(StringBuilder builder, String name, String... values) {
        StringBuilder text = new StringBuilder();
        boolean empty = true;
        for (int i = 0; i < values.length; i++) {
            // Backslashes are doubled before ';' is escaped; otherwise the backslash added for ';'
            // would be doubled too. So "a;b" becomes "a\;b", while the ';' between values stays
            // unescaped as the separator.
            text.append(i > 0 ? ";" : "").append(values[i].replace("\\", "\\\\").replace(";", "\\;"));
            // Emptiness is judged on the raw values, so an N with five empty parts writes nothing.
            empty &= values[i].isEmpty();
        }
        if (empty) {
            return;
        }
        // Only chars from 0x20 to 0x7E count as plain. A line break, a tab or any non-ASCII char
        // sends the whole line through quoted-printable.
        boolean plain = text.chars().allMatch(c -> c >= 0x20 && c < 0x7f);
        builder.append(name).append(plain ? ":" : ";CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:");
        if (plain) {
            builder.append(text);
        } else {
            // Java bytes are signed, so each UTF-8 byte of a non-ASCII char is negative and fails
            // the range test; b & 0xff gives its unsigned value for the hex. Example: é is the
            // bytes C3 A9 and is written as =C3=A9, and "=" itself becomes =3D.
            for (byte b : text.toString().getBytes(StandardCharsets.UTF_8)) {
                if (b >= 0x20 && b < 0x7f && b != '=') {
                    builder.append((char) b);
                } else {
                    builder.append(String.format(Locale.ROOT, "=%02X", b & 0xff));
                }
            }
        }
        builder.append("\r\n");
    }

    /**
     * A data row: the MIME type and the column/value pairs, leaving out null and "" values.
     */
    static ContentValues row(String mimeType, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        // Every row carries its MIME type, even when no other column is set.
        values.put(Data.MIMETYPE, mimeType);
        // The array holds column and value pairs, so its length must be even.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            String column = (String) columnsAndValues[i];
            Object value = columnsAndValues[i + 1];
            // Nulls and empty texts are left out, so the provider gets no column rather than "". A
            // null Integer, such as TextData's eventType for non-events, fails every instanceof
            // test and is left out too.
            if (value instanceof String && !((String) value).isEmpty()) {
                values.put(column, (String) value);
            } else if (value instanceof Integer) {
                values.put(column, (Integer) value);
            } else if (value instanceof Boolean) {
                // Booleans are stored as 1 or 0.
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof byte[]) {
                values.put(column, (byte[]) value);
            }
        }
        return values;
    }

    /**
     * One datum of a contact. Two elements are equal when they are of one kind and fields() are
     * equal, and an element is empty when none of its texts or bytes holds anything.
     */
    public abstract static class EntryElement {
        /**
         * isEmpty, equals and hashCode read only these values. Any field left out, such as an IM
         * label or a photo format, changes none of them.
         */
        abstract Object[] fields();

        abstract ContentValues toValues();

        abstract void appendVCard(StringBuilder builder);

        public boolean isEmpty() {
            for (Object field : fields()) {
                // Only String and byte[] fields count, so an int type or a boolean flag never
                // makes an element non-empty. Null bytes count as empty.
                if (field instanceof String ? !((String) field).isEmpty() : field instanceof byte[] && ((byte[]) field).length > 0) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean equals(Object o) {
            // The class must match exactly, so a PhoneData and an EmailData with the same fields
            // differ. deepEquals compares photo bytes by content.
            return o != null && o.getClass() == getClass() && Arrays.deepEquals(fields(), ((EntryElement) o).fields());
        }

        @Override
        public int hashCode() {
            // This agrees with equals, because deepHashCode hashes the arrays by content.
            return Arrays.deepHashCode(fields());
        }
    }

    /**
     * The tenth field, sortString, comes from no vCard property; DuplicateUtils passes "".
     */
    public static class NameData extends EntryElement {
        String family;
        String given;
        String middle;
        String prefix;
        String suffix;
        String phoneticFamily;
        String phoneticGiven;
        String phoneticMiddle;
        public String displayName;
        /**
         * It is written to neither the vCard nor the provider row, but it is part of fields(), so
         * it takes part in equality and emptiness.
         */
        String sortString;

        public NameData(String family, String given, String middle, String prefix, String suffix,
                        String phoneticFamily, String phoneticGiven, String phoneticMiddle,
                        String displayName, String sortString) {
            this.family = nonNull(family);
            this.given = nonNull(given);
            this.middle = nonNull(middle);
            this.prefix = nonNull(prefix);
            this.suffix = nonNull(suffix);
            this.phoneticFamily = nonNull(phoneticFamily);
            this.phoneticGiven = nonNull(phoneticGiven);
            this.phoneticMiddle = nonNull(phoneticMiddle);
            this.displayName = nonNull(displayName);
            this.sortString = nonNull(sortString);
        }

        @Override
        Object[] fields() {
            return new Object[]{family, given, middle, prefix, suffix, phoneticFamily, phoneticGiven, phoneticMiddle,
                    displayName, sortString};
        }

        @Override
        ContentValues toValues() {
            return row(StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME, displayName,
                    StructuredName.GIVEN_NAME, given, StructuredName.FAMILY_NAME, family,
                    StructuredName.PREFIX, prefix, StructuredName.MIDDLE_NAME, middle, StructuredName.SUFFIX, suffix,
                    StructuredName.PHONETIC_GIVEN_NAME, phoneticGiven, StructuredName.PHONETIC_MIDDLE_NAME, phoneticMiddle,
                    StructuredName.PHONETIC_FAMILY_NAME, phoneticFamily);
        }

        @Override
        void appendVCard(StringBuilder builder) {
            // Each line is dropped on its own when all of its values are empty.
            appendLine(builder, "N", family, given, middle, prefix, suffix);
            appendLine(builder, "FN", displayName);
            appendLine(builder, "X-PHONETIC-LAST-NAME", phoneticFamily);
            appendLine(builder, "X-PHONETIC-FIRST-NAME", phoneticGiven);
            appendLine(builder, "X-PHONETIC-MIDDLE-NAME", phoneticMiddle);
        }
    }

    /**
     * The fields in ADR order. The extended address is kept in NEIGHBORHOOD. vcardType is taken in
     * the callers' form and changes nothing.
     */
    public static class PostalData extends EntryElement {
        final String pobox;
        final String extendedAddress;
        final String street;
        final String locality;
        final String region;
        final String postalCode;
        final String country;
        final int type;
        final String label;
        final boolean isPrimary;

        public PostalData(String pobox, String extendedAddress, String street, String locality, String region,
                          String postalCode, String country, int type, String label, boolean isPrimary, int vcardType) {
            this.pobox = nonNull(pobox);
            this.extendedAddress = nonNull(extendedAddress);
            this.street = nonNull(street);
            this.locality = nonNull(locality);
            this.region = nonNull(region);
            this.postalCode = nonNull(postalCode);
            this.country = nonNull(country);
            this.type = type;
            this.label = nonNull(label);
            this.isPrimary = isPrimary;
        }

        @Override
        Object[] fields() {
            return new Object[]{pobox, extendedAddress, street, locality, region, postalCode, country, type, label, isPrimary};
        }

        @Override
        ContentValues toValues() {
            return row(StructuredPostal.CONTENT_ITEM_TYPE, StructuredPostal.POBOX, pobox,
                    StructuredPostal.NEIGHBORHOOD, extendedAddress, StructuredPostal.STREET, street,
                    StructuredPostal.CITY, locality, StructuredPostal.REGION, region, StructuredPostal.POSTCODE, postalCode,
                    StructuredPostal.COUNTRY, country, StructuredPostal.TYPE, type, StructuredPostal.LABEL, label,
                    StructuredPostal.IS_PRIMARY, isPrimary);
        }

        @Override
        void appendVCard(StringBuilder builder) {
            // The seven parts follow the same order in which addProperty reads them back.
            appendLine(builder, "ADR" + typeParams(PLACE_TYPES, type, label, isPrimary),
                    pobox, extendedAddress, street, locality, region, postalCode, country);
        }
    }

    /**
     * Written as ORG (company;department) and TITLE. The phonetic name and the type go to the
     * provider only.
     */
    public static class OrganizationData extends EntryElement {
        final String organizationName;
        final String departmentName;
        /**
         * Not final, because a TITLE property can fill it after the ORG.
         */
        String title;
        final String phoneticName;
        final int type;
        final boolean isPrimary;

        public OrganizationData(String organizationName, String departmentName, String title, String phoneticName,
                                int type, boolean isPrimary) {
            this.organizationName = nonNull(organizationName);
            this.departmentName = nonNull(departmentName);
            this.title = nonNull(title);
            this.phoneticName = nonNull(phoneticName);
            this.type = type;
            this.isPrimary = isPrimary;
        }

        @Override
        Object[] fields() {
            return new Object[]{organizationName, departmentName, title, phoneticName, type, isPrimary};
        }

        @Override
        ContentValues toValues() {
            return row(Organization.CONTENT_ITEM_TYPE, Organization.COMPANY, organizationName,
                    Organization.DEPARTMENT, departmentName, Organization.TITLE, title,
                    Organization.PHONETIC_NAME, phoneticName, Organization.TYPE, type, Organization.IS_PRIMARY, isPrimary);
        }

        @Override
        void appendVCard(StringBuilder builder) {
            // The ORG line is left out when company and department are both empty, yet the TITLE
            // line can still be written; addProperty reads that back as a title-only organization.
            appendLine(builder, "ORG" + (isPrimary ? ";PREF" : ""), organizationName, departmentName);
            appendLine(builder, "TITLE", title);
        }
    }

    /**
     * A known protocol is written as its own property (X-AIM...), a custom one as
     * X-CUSTOM-IM:protocol;address.
     */
    public static class ImData extends EntryElement {
        final int protocol;
        final String customProtocol;
        final String address;
        final int type;
        final boolean isPrimary;
        String label = "";

        public ImData(int protocol, String customProtocol, String address, int type, boolean isPrimary) {
            this.protocol = protocol;
            this.customProtocol = nonNull(customProtocol);
            this.address = nonNull(address);
            this.type = type;
            this.isPrimary = isPrimary;
        }

        @Override
        Object[] fields() {
            return new Object[]{protocol, customProtocol, address, type, isPrimary};
        }

        @Override
        ContentValues toValues() {
            return row(Im.CONTENT_ITEM_TYPE, Im.PROTOCOL, protocol, Im.CUSTOM_PROTOCOL, customProtocol,
                    Im.DATA, address, Im.TYPE, type, Im.LABEL, label, Im.IS_PRIMARY, isPrimary);
        }

        @Override
        void appendVCard(StringBuilder builder) {
            String params = typeParams(PLACE_TYPES, type, label, isPrimary);
            // Protocols 0 to 8 have their own property. Any other value, such as the custom
            // protocol (-1), goes to X-CUSTOM-IM.
            if (protocol >= 0 && protocol < IM_PROPERTIES.size()) {
                appendLine(builder, IM_PROPERTIES.get(protocol) + params, address);
            } else {
                appendLine(builder, "X-CUSTOM-IM" + params, customProtocol, address);
            }
        }
    }

    /**
     * Only the bytes and the primary flag are compared. The data is written as folded BASE64 that a
     * blank line ends.
     */
    public static class PhotoData extends EntryElement {
        final String format;
        final byte[] bytes;
        final boolean isPrimary;

        public PhotoData(String format, byte[] bytes, boolean isPrimary) {
            this.format = format;
            this.bytes = bytes;
            this.isPrimary = isPrimary;
        }

        @Override
        Object[] fields() {
            return new Object[]{bytes, isPrimary};
        }

        @Override
        ContentValues toValues() {
            return row(Photo.CONTENT_ITEM_TYPE, Photo.PHOTO, bytes, Photo.IS_PRIMARY, isPrimary);
        }

        @Override
        void appendVCard(StringBuilder builder) {
            // NO_WRAP gives one long line, which the loop below folds itself.
            String data = Base64.encodeToString(bytes, Base64.NO_WRAP);
            builder.append("PHOTO;ENCODING=BASE64;TYPE=").append(format == null ? "JPEG" : format)
                    .append(isPrimary ? ";PREF:" : ":");
            // The data goes in chunks of 72 chars, and every line after the first starts with two
            // spaces as a continuation. Example: 150 chars make lines of 72, 72 and 6 chars.
            for (int i = 0; i < data.length(); i += 72) {
                builder.append(i > 0 ? "  " : "").append(data, i, Math.min(data.length(), i + 72)).append("\r\n");
            }
            builder.append("\r\n");
        }
    }

    /**
     * A value with a TYPE, a LABEL for the custom type (0) and a primary flag, written as one
     * property with type parameters. TYPE and LABEL are data2 and data3 in each kind.
     */
    abstract static class LabeledData extends EntryElement {
        private final String mimeType;
        private final String column;
        private final String property;
        private final String[] types;
        final String value;
        final int type;
        final String label;
        final boolean isPrimary;

        LabeledData(String mimeType, String column, String property, String[] types,
                    String value, int type, String label, boolean isPrimary) {
            this.mimeType = mimeType;
            this.column = column;
            this.property = property;
            this.types = types;
            this.value = nonNull(value);
            this.type = type;
            this.label = nonNull(label);
            this.isPrimary = isPrimary;
        }

        @Override
        Object[] fields() {
            // Type and label are compared too, so one number stored once as home and once as work
            // counts as two elements.
            return new Object[]{value, type, label, isPrimary};
        }

        @Override
        ContentValues toValues() {
            return row(mimeType, column, value, Data.DATA2, type, Data.DATA3, label, Data.IS_PRIMARY, isPrimary);
        }

        @Override
        void appendVCard(StringBuilder builder) {
            // Example: a work phone marked primary is written as TEL;WORK;PREF:number.
            appendLine(builder, property + typeParams(types, type, label, isPrimary), value);
        }
    }

    /**
     * accountName is the account the entry is for; it is kept but not compared.
     */
    public static class PhoneData extends LabeledData {
        final String accountName;

        public PhoneData(String number, int type, String label, boolean isPrimary, String accountName) {
            super(Phone.CONTENT_ITEM_TYPE, Phone.NUMBER, "TEL", PHONE_TYPES, number, type, label, isPrimary);
            // Not passed to super, so it is in neither fields() nor the provider row.
            this.accountName = accountName;
        }
    }

    public static class EmailData extends LabeledData {
        public EmailData(String address, int type, String label, boolean isPrimary) {
            super(Email.CONTENT_ITEM_TYPE, Email.ADDRESS, "EMAIL", EMAIL_TYPES, address, type, label, isPrimary);
        }
    }

    public static class SipData extends LabeledData {
        public SipData(String address, int type, String label, boolean isPrimary) {
            super(SipAddress.CONTENT_ITEM_TYPE, SipAddress.SIP_ADDRESS, "X-SIP", PLACE_TYPES, address, type, label, isPrimary);
        }
    }

    /**
     * One text, written as one property. eventType is the Event TYPE of a date, else null.
     */
    abstract static class TextData extends EntryElement {
        private final String mimeType;
        private final String column;
        private final String property;
        private final Integer eventType;
        final String text;

        TextData(String mimeType, String column, String property, Integer eventType, String text) {
            this.mimeType = mimeType;
            this.column = column;
            this.property = property;
            this.eventType = eventType;
            this.text = nonNull(text);
        }

        @Override
        Object[] fields() {
            return new Object[]{text};
        }

        @Override
        ContentValues toValues() {
            // Event.TYPE is added only for birthdays and anniversaries; for the other kinds
            // eventType is null and row skips it.
            return row(mimeType, column, text, Event.TYPE, eventType);
        }

        @Override
        void appendVCard(StringBuilder builder) {
            appendLine(builder, property, text);
        }
    }

    public static class NoteData extends TextData {
        public NoteData(String note) {
            super(Note.CONTENT_ITEM_TYPE, Note.NOTE, "NOTE", null, note);
        }
    }

    public static class NicknameData extends TextData {
        public NicknameData(String nickname) {
            super(Nickname.CONTENT_ITEM_TYPE, Nickname.NAME, "NICKNAME", null, nickname);
        }
    }

    public static class WebsiteData extends TextData {
        public WebsiteData(String website) {
            super(Website.CONTENT_ITEM_TYPE, Website.URL, "URL", null, website);
        }
    }

    public static class BirthdayData extends TextData {
        public BirthdayData(String birthday) {
            // The date text is kept as given; nothing here parses or reformats it.
            super(Event.CONTENT_ITEM_TYPE, Event.START_DATE, "BDAY", Event.TYPE_BIRTHDAY, birthday);
        }
    }

    public static class AnniversaryData extends TextData {
        public AnniversaryData(String anniversary) {
            super(Event.CONTENT_ITEM_TYPE, Event.START_DATE, "ANNIVERSARY", Event.TYPE_ANNIVERSARY, anniversary);
        }
    }
}
