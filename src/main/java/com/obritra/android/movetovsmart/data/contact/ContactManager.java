/*
 * Converts device contacts to and from vCard text. Exports query contacts through VCardComposer,
 * optionally limited to the accounts listed in the secure setting "filter.accountSet" (used only
 * when the app is a system app). They are written into chunk files of up to 5000 entries, zipped
 * with a count file and moved into the backup folder. Imports stream a vCard file through
 * VCardParser_V21 into a VCardEntryConstructor whose VCardEntryCommitter writes entries through
 * the content resolver. The Google import also passes the shared static watcher subject and the
 * current account groups to the committer. addDataToContact turns labelled data rows into vCard
 * lines, using convertToVCardType for the property names.
 */
package com.obritra.android.movetovsmart.data.contact;

import android.accounts.Account;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.obritra.android.movetovsmart.base.extensions.ContextExtensionKt;
import com.obritra.android.movetovsmart.data.contact.vcard.VCardComposer;
import com.obritra.android.movetovsmart.data.contact.vcard.VCardEntryCommitter;
import com.obritra.android.movetovsmart.data.contact.vcard.VCardEntryConstructor;
import com.obritra.android.movetovsmart.data.contact.vcard.VCardInterpreter;
import com.obritra.android.movetovsmart.data.contact.vcard.VCardParser_V21;
import com.obritra.android.movetovsmart.data.models.contact.ContactSource;
import com.obritra.android.movetovsmart.data.models.contact.ContactsAccount;
import com.obritra.android.movetovsmart.utils.CommonUtils;
import com.obritra.android.movetovsmart.utils.Constants;
import com.obritra.android.movetovsmart.utils.ContactsHelper;

import io.reactivex.subjects.PublishSubject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Static-only helper; every member is static, so the subject and maps below are shared by all
 * callers in the process.
 */
public class ContactManager {
    private static final String TAG = "ContactManager";
    public static final String ACCOUNT_SEPARATOR = "accountSeparator";
    private static final String KEY_ACCOUNT_SET = "filter.accountSet";
    private static HashMap<String, ArrayList<String>> mGroupMap = new HashMap();
    public static int mConStoreID = -1;
    /**
     * Handed to the committer in runInternalGoogleImport; as an RxJava PublishSubject it delivers
     * only items emitted after a subscriber attaches, so observers must subscribe before the
     * import starts.
     */
    public static PublishSubject<Boolean> watcher = PublishSubject.create();

    /**
     * Appends the vCard lines for the cursor's current row to result: column 1 holds an integer
     * data type and column 2 the value, and tagName is the row's label. encodedValue is a scratch
     * buffer that is cleared first and reused for quoted-printable output. Rows with a null or
     * empty value add nothing. If any step throws, the stack trace is printed and whatever was
     * already appended stays in result.
     */
    private static void addDataToContact(Cursor dbCursor, StringBuilder result, StringBuilder encodedValue, String tagName) {
        try {
            encodedValue.setLength(0);
            if (dbCursor != null && result != null) {
                int contactType = dbCursor.getInt(1);
                String contactValue = dbCursor.getString(2);
                if (contactValue == null || contactValue.length() <= 0) {
                    return;
                }

                // Type 3 becomes a TEL line; whitespace characters such as tabs or newlines become
                // plain spaces so the value stays on one vCard line.
                if (contactType == 3) {
                    result.append(convertToVCardType(tagName, "phone"));
                    result.append(contactValue.replaceAll("\\p{Space}", " "));
                    result.append("\n");
                } else if (contactType == 4) {
                    result.append(convertToVCardType(tagName, "email"));
                    if (CommonUtils.quotedPrintableEncode(encodedValue, contactValue)) {
                        result.append(";CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:");
                    } else {
                        result.append(":");
                    }

                    encodedValue.append("\n");
                    result.append(encodedValue);
                } else if (contactType == 12) {
                    String contactDate = null;
                    // The anniversary label maps to Android's event type 1, the "Other" label
                    // below to type 2, and any other label to the custom type 0 followed by the
                    // label itself.
                    if (tagName != null && tagName.equalsIgnoreCase("_$!<Anniversary>!$_")) {
                        if (contactValue != null && contactValue.contains(".")) {
                            String tmp = contactValue.substring(0, contactValue.indexOf("."));
                            contactDate = convertToDate(Long.valueOf(tmp));
                            if (contactDate != null && contactDate.length() > 0) {
                                result.append("X-ANDROID-CUSTOM:vnd.android.cursor.item/contact_event;");
                                result.append(contactDate);
                                // The trailing semicolons fill the remaining empty data columns of
                                // the X-ANDROID-CUSTOM property.
                                result.append(";1;;;;;;;;;;;;;");
                                result.append("\n");
                            }
                        }
                    } else if (tagName != null && tagName.equalsIgnoreCase("_$!<Other>!$_")) {
                        if (contactValue != null && contactValue.contains(".")) {
                            String tmp = contactValue.substring(0, contactValue.indexOf("."));
                            contactDate = convertToDate(Long.valueOf(tmp));
                            if (contactDate != null && contactDate.length() > 0) {
                                result.append("X-ANDROID-CUSTOM:vnd.android.cursor.item/contact_event;");
                                result.append(contactDate);
                                result.append(";2;;;;;;;;;;;;;");
                                result.append("\n");
                            }
                        }
                    } else if (tagName != null && contactValue != null && contactValue.contains(".")) {
                        String tmp = contactValue.substring(0, contactValue.indexOf("."));
                        contactDate = convertToDate(Long.valueOf(tmp));
                        if (contactDate != null && contactDate.length() > 0) {
                            encodedValue.setLength(0);
                            // The label is checked for needing encoding. Only when the encoded
                            // form actually contains "=" is the whole property marked
                            // quoted-printable, and the type digit 0 is then written as "=30", its
                            // quoted-printable form, to match.
                            if (CommonUtils.quotedPrintableEncode(encodedValue, tagName) && encodedValue.toString().contains("=")) {
                                result.append("X-ANDROID-CUSTOM;CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:vnd.android.cursor.item/contact_event;");
                                result.append(contactDate);
                                result.append(";=30;");
                            } else {
                                result.append("X-ANDROID-CUSTOM:vnd.android.cursor.item/contact_event;");
                                result.append(contactDate);
                                result.append(";0;");
                            }

                            result.append(encodedValue);
                            result.append(";;;;;;;;;;;;");
                            result.append("\n");
                        }
                    }
                } else if (contactType == 22) {
                    result.append(convertToVCardType(tagName, "url"));
                    if (CommonUtils.quotedPrintableEncode(encodedValue, CommonUtils.decodeURLString(contactValue))) {
                        result.append(";CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:");
                    } else {
                        result.append(":");
                    }

                    encodedValue.append("\n");
                    result.append(encodedValue);
                } else if (contactType == 23 && tagName != null) {
                    boolean isContainSpecial = true;
                    String temp = tagName.toLowerCase();
                    encodedValue.setLength(0);
                    int resultIndex = result.length();
                    if (CommonUtils.quotedPrintableEncode(encodedValue, contactValue)) {
                        result.append("X-ANDROID-CUSTOM;CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:vnd.android.cursor.item/relation;");
                    } else {
                        isContainSpecial = false;
                        result.append("X-ANDROID-CUSTOM:vnd.android.cursor.item/relation;");
                    }

                    int encodedIndex = result.length();
                    result.append(encodedValue);
                    result.append(";");
                    // Labels are matched by substring in this fixed order, and the first hit sets
                    // Android's relation type number. For example, "Brother-in-law" hits "brother"
                    // and gets 2; any label containing "child", "son" or "daughter" gets 3;
                    // "Grandmother" hits "mother" and gets 8.
                    if (temp.contains("assistant")) {
                        result.append("1;;;;;;;;;;;;;");
                    } else if (temp.contains("brother")) {
                        result.append("2;;;;;;;;;;;;;");
                    } else if (!temp.contains("child") && !temp.contains("son") && !temp.contains("daughter")) {
                        if (temp.contains("father")) {
                            result.append("5;;;;;;;;;;;;;");
                        } else if (temp.contains("manager")) {
                            result.append("7;;;;;;;;;;;;;");
                        } else if (temp.contains("mother")) {
                            result.append("8;;;;;;;;;;;;;");
                        } else if (temp.contains("parent")) {
                            result.append("9;;;;;;;;;;;;;");
                        } else if (temp.contains("sister")) {
                            result.append("13;;;;;;;;;;;;;");
                        } else if (temp.contains("spouse")) {
                            result.append("14;;;;;;;;;;;;;");
                        } else if (temp.contains("friend")) {
                            result.append("6;;;;;;;;;;;;;");
                        } else if (temp.contains("partner")) {
                            result.append("10;;;;;;;;;;;;;");
                        } else if (temp.contains("other")) {
                            result.append("0;Other;;;;;;;;;;;;");
                        } else {
                            temp = tagName.trim();
                            encodedValue.setLength(0);
                            if (CommonUtils.quotedPrintableEncode(encodedValue, temp) && encodedValue.toString().contains("=")) {
                                // The value was written as plain text but the label needs
                                // encoding. The plain header between resultIndex and encodedIndex
                                // is replaced with the quoted-printable one, so the single
                                // CHARSET/ENCODING declaration covers the whole line.
                                if (!isContainSpecial) {
                                    result.replace(resultIndex, encodedIndex, "X-ANDROID-CUSTOM;CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:vnd.android.cursor.item/relation;");
                                }

                                result.append("=30;");
                                result.append(encodedValue);
                                result.append(";;;;;;;;;;;;");
                            } else {
                                result.append("0;");
                                result.append(temp);
                                result.append(";;;;;;;;;;;;");
                            }
                        }
                    } else {
                        result.append("3;;;;;;;;;;;;;");
                    }
                    result.append("\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps a free-text label to a vCard property name and parameters for the given kind ("phone",
     * "email", "url" or "address"). Only phone results end with a colon; email and address results
     * leave the colon and charset to the caller. A null label or an unknown kind gives "".
     */
    private static String convertToVCardType(String tagName, String dataTag) {
        String result = "";
        if (tagName != null) {
            StringBuilder encodedString = new StringBuilder();
            String lowerTagName = tagName.toLowerCase(Locale.getDefault());

            try {
                // Order matters because matching uses substrings. "homefax" and "workfax" are
                // checked before "home" and "work", so "HomeFax" gives TEL;HOME;FAX: rather than
                // TEL;HOME:.
                if ("phone".equals(dataTag)) {
                    result = "TEL;VOICE:";
                    if (lowerTagName.contains("homefax")) {
                        result = "TEL;HOME;FAX:";
                    } else if (lowerTagName.contains("workfax")) {
                        result = "TEL;WORK;FAX:";
                    } else if (lowerTagName.contains("home")) {
                        result = "TEL;HOME:";
                    } else if (lowerTagName.contains("work")) {
                        result = "TEL;WORK:";
                    } else if (!lowerTagName.contains("mobile") && !lowerTagName.contains("iphone")) {
                        if (lowerTagName.contains("pager")) {
                            result = "TEL;PAGER:";
                        } else if (!lowerTagName.contains("other") && !lowerTagName.contains("main")) {
                            encodedString.setLength(0);
                            // An unrecognised label becomes an X- type. When encoding it yields
                            // "=" sequences it is wrapped in an X-CUSTOM(...) parameter carrying
                            // the charset and encoding; otherwise it is used trimmed, e.g. "Car "
                            // gives "TEL;X-Car:".
                            if (CommonUtils.quotedPrintableEncode(encodedString, tagName) && encodedString.toString().contains("=")) {
                                result = "TEL;X-CUSTOM(CHARSET=UTF-8,ENCODING=QUOTED-PRINTABLE," + encodedString.toString().trim() + "):";
                            } else {
                                result = "TEL;X-" + tagName.trim() + ":";
                            }
                        }
                    } else {
                        result = "TEL;CELL:";
                    }
                } else if ("email".equals(dataTag)) {
                    result = "EMAIL";
                    if (lowerTagName.contains("home")) {
                        result = "EMAIL;HOME";
                    } else if (lowerTagName.contains("work")) {
                        result = "EMAIL;WORK";
                    } else if (lowerTagName.contains("other")) {
                        result = "EMAIL";
                    } else {
                        encodedString.setLength(0);
                        if (CommonUtils.quotedPrintableEncode(encodedString, tagName) && encodedString.toString().contains("=")) {
                            result = "EMAIL;X-CUSTOM(CHARSET=UTF-8,ENCODING=QUOTED-PRINTABLE," + encodedString.toString().trim() + ")";
                        } else {
                            result = "EMAIL;X-" + tagName.trim();
                        }
                    }
                } else if ("url".equals(dataTag)) {
                    result = "URL";
                } else if ("address".equals(dataTag)) {
                    // ADR;HOME is the default, so a label that matches nothing known still goes
                    // through the custom branch below, and only "other" drops the type parameter.
                    result = "ADR;HOME";
                    if (lowerTagName.contains("home")) {
                        result = "ADR;HOME";
                    } else if (lowerTagName.contains("work")) {
                        result = "ADR;WORK";
                    } else if (lowerTagName.contains("other")) {
                        result = "ADR";
                    } else {
                        encodedString.setLength(0);
                        if (CommonUtils.quotedPrintableEncode(encodedString, tagName) && encodedString.toString().contains("=")) {
                            result = "ADR;X-CUSTOM(CHARSET=UTF-8,ENCODING=QUOTED-PRINTABLE," + encodedString.toString().trim() + ")";
                        } else {
                            result = "ADR;X-" + tagName.trim();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Reads a BigInteger as an unsigned byte value: non-negative values pass through intValue(),
     * and negative ones are shifted up by 256. For example, -1 gives 255, -128 gives 128, and 5
     * stays 5.
     */
    public static int byteBigIntegerToInt(BigInteger b) {
        int rs = b.intValue();
        if (b.compareTo(BigInteger.ZERO) < 0) {
            rs = 256 - b.abs().intValue();
        }

        return rs;
    }

    /**
     * Formats a seconds count as a yyyy-MM-dd date in GMT. Zero gives the string "0", and callers
     * drop it only when it is empty.
     */
    private static String convertToDate(long value) {
        String contactDate = "0";
        if (value != 0L) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            // The seconds are offset by 978307200 and multiplied by 1000 to get the milliseconds
            // that Date expects. A formatted year of 1604 is replaced by "--", leaving a yearless
            // "--MM-dd" value.
            contactDate = formatter.format(new Date((value + 978307200L) * 1000L)).replace("1604-", "--");
        }

        return contactDate;
    }

    /**
     * Imports the file contact.vsm in the output folder into mAccount. Data flows from the parser
     * into the entry constructor, and from there into the committer registered as its handler. If
     * the file is missing, the error is only logged.
     */
    public static void runInternalImport(Context activity, Account mAccount) {
        Log.d(TAG, "runInternalImport+++");
        VCardEntryConstructor builder = new VCardEntryConstructor(0, mAccount);
        // The upper-cased network country code is passed to the committer; getNetworkCountryIso
        // may return an empty string, which is passed unchanged.
        TelephonyManager tm = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
        String networkCountryIso = tm.getNetworkCountryIso();
        if (networkCountryIso != null) {
            networkCountryIso = networkCountryIso.toUpperCase();
        }

        VCardEntryCommitter committer = new VCardEntryCommitter(activity.getContentResolver(), networkCountryIso);
        builder.addEntryHandler(committer);
        String backupPath = CommonUtils.getOutputPath(activity) + "/contact.vsm";
        File fi = new File(backupPath);

        try {
            InputStream is = new FileInputStream(fi);
            readOneVCard(is, 0, builder);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "ContactManager" + e.toString());
        } finally {
            Log.d(TAG, "runInternalImport done");
        }

    }

    /**
     * Imports an arbitrary vCard file into mAccount. Unlike runInternalImport, the committer also
     * gets the shared watcher subject and the accounts list from ContactsHelper. Any exception,
     * including a missing file, is caught and logged, and the parse result is only logged, not
     * returned.
     */
    public static void runInternalGoogleImport(Context activity, Account mAccount, File vCardFile) {
        Log.d(TAG, "runInternalImport+++");
        VCardEntryConstructor builder = new VCardEntryConstructor(0, mAccount);
        TelephonyManager tm = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
        String networkCountryIso = tm.getNetworkCountryIso();
        if (networkCountryIso != null) {
            networkCountryIso = networkCountryIso.toUpperCase();
        }

        List<ContactsAccount> groups = new ContactsHelper(activity).getContactsWithAccounts();
        VCardEntryCommitter committer = new VCardEntryCommitter(activity.getContentResolver(), networkCountryIso, watcher, groups);
        builder.addEntryHandler(committer);

        boolean counterState = false;

        try {
            InputStream is = new FileInputStream(vCardFile);
            counterState = readOneVCard(is, 0, builder);
            Log.d(TAG, "runInternalGoogleImport successful: " + counterState);
        } catch (Exception exp) {
            Log.e(TAG, "runInternalGoogleImport exception: " + exp);
        } finally {
            Log.d(TAG, "runInternalImport done");
        }

    }

    /**
     * Parses the stream with the vCard 2.1 parser, feeding builder. It returns true only when
     * parse finishes without throwing. The stream is closed in every case, including failure, so
     * callers must not reuse it.
     */
    private static boolean readOneVCard(InputStream is, int vcardType, VCardInterpreter builder) {
        boolean successful = false;

        try {
            VCardParser_V21 parser = new VCardParser_V21(vcardType);
            parser.parse(is, builder);
            successful = true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "IOException was emitted: " + e.getMessage());
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return successful;
    }

    /**
     * Builds one grouped SQL condition with a pair of placeholders per source. Two sources give
     * "(((account_name = ?) AND (account_type = ?)) OR ((account_name = ?) AND (account_type =
     * ?)))". At least one source is needed, because the trailing " OR " check reads the last four
     * characters.
     */
    private static String buildSelectionQuerryContact(List<ContactSource> contactSources) {
        StringBuilder select = new StringBuilder("(");

        for (ContactSource contactSource : contactSources) {
            select.append("((account_name = ?) AND (account_type = ?))");
            select.append(" OR ");
        }

        if (select.substring(select.length() - 4).equals(" OR ")) {
            select.delete(select.length() - 4, select.length());
        }

        select.append(")");
        return select.toString();
    }

    /**
     * Returns the number of contacts the composer would export, or 0 if initialisation fails or
     * anything throws. The composer is always terminated in the finally block, including after the
     * early return.
     */
    public static int runGetContactTotalCount(Context activity) {
        Log.d(TAG, "runGetContactTotalCount +++");
        String selection = null;
        String[] selectionArgs = null;
        VCardComposer composer = null;

        int counter;
        if (ContextExtensionKt.isSystemApp(activity)) {
            String tmp = Settings.Secure.getString(activity.getContentResolver(), "filter.accountSet");
            if (tmp != null && !tmp.trim().isEmpty()) {
                // The setting holds ";"-separated entries, each split on ":". The part after the
                // colon and the part before it become the two ContactSource arguments, and
                // selectionArgs then alternates getName() and getType() for each source.
                String[] accountList = tmp.split(";");
                List<Long> groupIds = new ArrayList();
                List<ContactSource> contactSources = new ArrayList();
                List<String> accounts = Arrays.asList(accountList);

                for (String account : accounts) {
                    contactSources.add(new ContactSource(account.split(":")[1], account.split(":")[0]));
                }

                selection = buildSelectionQuerryContact(contactSources);
                selectionArgs = new String[accounts.size() * 2];

                for(int i = 0; i < contactSources.size(); ++i) {
                    selectionArgs[i * 2] = contactSources.get(i).getName();
                    selectionArgs[i * 2 + 1] = contactSources.get(i).getType();
                }
            }
        }

        try {
            composer = new VCardComposer(activity, 0, true);
            Uri uri = ContactsContract.RawContactsEntity.CONTENT_URI;
            Uri contactsUri = ContactsContract.Contacts.CONTENT_URI;
            // When an account filter exists, it is carried as query parameters on the contacts URI
            // instead. selection and selectionArgs are cleared so that the composer does not apply
            // a second, SQL-level filter.
            if (selectionArgs != null) {
                contactsUri = buildUriWithAccount(activity, selectionArgs).build();
                selection = null;
                selectionArgs = null;
            }
            if (composer.init(contactsUri, new String[]{"_id"}, selection, selectionArgs, null, uri)) {
                counter = composer.getCount();
                return counter;
            }

            Log.e(TAG, "initialization of vCard  composer failed: %s" + composer.getErrorReason());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (composer != null) {
                composer.terminate();
            }

        }

        return 0;
    }

    /**
     * Exports all contacts, or those of the saved accounts, and returns the number exported. It
     * returns 0 when composer setup, directory creation or zipping fails, or when anything throws.
     * The result ends up as contact.vsm under the backup folder of ROOT_PATH.
     */
    public static int runInternalGoogleExport(Context activity, String targetPath){
        int counter = 0;

        Log.d(TAG, "runInternalGoogleExport +++");
        String selection = null;
        String[] selectionArgs = null;
        boolean successful = true;
        String savedAccounts = Settings.Secure.getString(activity.getContentResolver(), "filter.accountSet");
        if (ContextExtensionKt.isSystemApp(activity) && savedAccounts != null && !savedAccounts.trim().isEmpty()) {
            String[] accountList = savedAccounts.split(";");
            List<Long> groupIds = new ArrayList();
            List<ContactSource> contactSources = new ArrayList();
            List<String> accounts = Arrays.asList(accountList);

            for (String account : accounts) {
                // Unlike the count path, the part kept after the first colon is taken with
                // substring, so any later colons in the entry stay in that part.
                ContactSource contactSource = new ContactSource(account.substring(account.indexOf(":") + 1), account.split(":")[0]);
                contactSources.add(contactSource);
            }

            selection = buildSelectionQuerryContact(contactSources);
            selectionArgs = new String[accounts.size() * 2];

            for(int i = 0; i < contactSources.size(); ++i) {
                selectionArgs[i * 2] = contactSources.get(i).getName();
                selectionArgs[i * 2 + 1] = contactSources.get(i).getType();
            }
        }

        Uri uri = ContactsContract.Contacts.CONTENT_URI;

        try {
            VCardComposer composer = new VCardComposer(activity, 0, true);
            Uri rawContactUri = ContactsContract.RawContactsEntity.CONTENT_URI;

            if (ContextExtensionKt.isSystemApp(activity) && selectionArgs != null) {
                Uri.Builder builder = buildUriWithAccount(activity, selectionArgs);
                selection = null;
                selectionArgs = null;
                uri = builder.build();
            }

            Timber.i("uri: " + uri);
            if (composer.init(uri, new String[]{"_id"}, selection, selectionArgs, null, rawContactUri)) {
                counter = 0;
                int totalCount = composer.getCount();
                Log.d(TAG, "composer.getCount() " + String.valueOf(totalCount));
                // Contacts are split into files of at most 5000 entries each
                int exportNumber = totalCount / 5000;
                // One more file than the whole number of 5000-blocks is opened. For example, 12000
                // contacts give 12000/5000 = 2, so 3 files with 5000, 5000 and 2000 entries;
                // exactly 10000 contacts leave the third file empty.
                int exportCount = exportNumber + 1;
                BufferedWriter[] bw = new BufferedWriter[exportCount];
                // Index 0 holds count.txt and indexes 1..exportCount hold the chunk paths, so the
                // zip contains the total count alongside every chunk.
                String[] vsmPathArr = new String[exportCount + 1];

                File counterFile = new File(CommonUtils.getOutputPath(activity) + File.separator + "contact" + File.separator + "count.txt");
                vsmPathArr[0] = counterFile.getAbsolutePath();
                CommonUtils.writeStringToFile(activity, String.valueOf(totalCount), counterFile);

                String vsmPath;
                File vsmfi;
                int i;
                for (i = 1; i <= exportCount; i++) {
                    vsmPath = CommonUtils.getOutputPath(activity) + File.separator + "contact" + File.separator + "contact" + String.valueOf(i) + ".vsm";
                    vsmfi = new File(vsmPath);
                    // If the contact folder cannot be created or is not a directory, the export
                    // stops and returns 0.
                    if (!vsmfi.getParentFile().exists() && !vsmfi.getParentFile().mkdirs() || !vsmfi.getParentFile().isDirectory()) {
                        return 0;
                    }

                    if (vsmfi.exists()) {
                        vsmfi.delete();
                    }

                    File file = new File(vsmfi.getAbsolutePath());
                    FileOutputStream os = new FileOutputStream(file);
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(os));
                    vsmPathArr[i] = vsmPath;
                    bw[i - 1] = bufferedWriter;
                }

                i = 0;

                try {
                    while(!composer.isAfterLast()){
                        // Entry i goes to writer i/5000, so entries 0–4999 land in contact1.vsm,
                        // 5000–9999 in contact2.vsm, and so on.
                        int fi = i / 5000;
                        bw[fi].write(composer.createOneEntry());
                        ++i;

                    }
                } finally {
                    // Every writer is closed and the composer terminated even if writing throws,
                    // so the chunk files are flushed before zipping; close errors are only logged.
                    for(i = 0; i < bw.length; ++i) {
                        BufferedWriter writer = bw[i];

                        try {
                            writer.close();
                        } catch (IOException e) {
                            Timber.w("IOException is thrown during close(). Ignored. " + e);
                        }
                    }

                    composer.terminate();
                }

                vsmPath = CommonUtils.getOutputPath(activity) + File.separator + "/contact.vsm";
                // counter stays 0 unless zipping succeeds; only then is the archive moved and the
                // full total reported.
                successful = CommonUtils.zip(vsmPathArr, vsmPath);

                if (successful) {
                    // Move zipped contacts file from output folder to backup folder
                    String dstPath = Constants.INSTANCE.getROOT_PATH() + "/backup/contact.vsm";
                    File dstFile = new File(dstPath);
                    CommonUtils.buildDstPath(dstFile);

                    Path sourcePath = Paths.get(vsmPath);
                    Path destinationPath = Paths.get(dstPath);
                    // REPLACE_EXISTING overwrites any earlier backup archive at the destination.
                    Files.move(sourcePath, destinationPath, StandardCopyOption.REPLACE_EXISTING);

                    Log.d(TAG, "runInternalExport done");
                    counter = totalCount;
                }
            } else {
                Log.e(TAG, "initialization of vCard  composer failed: %s" + composer.getErrorReason());
            }
        } catch (Exception e) {
            Log.e(TAG, "export contact fail");
            e.printStackTrace();
        }

        return counter;
    }

    /**
     * Packs the flattened [name, type, name, type, ...] pairs into account_name and account_type
     * query parameters on the contacts URI, plus the separator used to join them. For example,
     * [n1, t1, n2, t2] with ":" gives account_name "n1:n2" and account_type "t1:t2". The separator
     * becomes "::" when CompatibleUtil reports a version newer than "10.2".
     */
    private static Uri.Builder buildUriWithAccount(Context context, String[] accountFilter) {
        Uri.Builder builder = ContactsContract.Contacts.CONTENT_URI.buildUpon();
        String separator = ":";
        if (CompatibleUtil.isNewerThan(context, "10.2")) {
            separator = "::";
        }

        StringBuilder accountName = new StringBuilder();
        StringBuilder accountType = new StringBuilder();
        if (accountFilter.length == 2) {
            builder.appendQueryParameter("account_name", accountFilter[0]);
            builder.appendQueryParameter("account_type", accountFilter[1]);
            builder.appendQueryParameter("accountSeparator", separator);
        } else {
            for(int i = 0; i < accountFilter.length; i += 2) {
                accountName.append(accountFilter[i]);
                accountType.append(accountFilter[i + 1]);
                // No separator follows the last pair, so a single pair yields plain values.
                if (i != accountFilter.length - 2) {
                    accountName.append(separator);
                    accountType.append(separator);
                }
            }

            builder.appendQueryParameter("account_name", accountName.toString());
            builder.appendQueryParameter("account_type", accountType.toString());
            builder.appendQueryParameter("accountSeparator", separator);
        }

        return builder;
    }

    /**
     * Always returns 0 without reading either argument.
     */
    public static int parseDatabase(Context activity, String sqlHead, String vcardPath) {
        int counter = 0;
        return counter;
    }
}
