/*
 * Checks the contacts vCard engine against an in-memory contacts provider. Contacts are inserted
 * through the ContentResolver and exported by ContactManager into a zipped file. That file is
 * unzipped and read back, then imported into a fresh provider. A round trip must reproduce the
 * export exactly, and a repeated import must leave the contacts unchanged. A third test feeds
 * hand-written vCard 2.1 text straight to VCardParser_V21 and VCardEntryConstructor, then checks
 * the parsed entry fields and the refusal of version 3.0.
 */
package com.obritra.android.movetovsmart.data.contact.vcard

import android.accounts.Account
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Note
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import androidx.core.content.contentValuesOf
import com.obritra.android.movetovsmart.data.contact.ContactManager
import com.obritra.android.movetovsmart.data.contact.vcard.exception.VCardVersionException
import com.obritra.android.movetovsmart.data.models.contact.ContactsAccount
import com.obritra.android.movetovsmart.utils.CommonUtils
import com.obritra.android.movetovsmart.utils.Constants
import com.obritra.android.movetovsmart.utils.ContactsHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VCardEngineTest {
    /** The phone's contacts provider: raw contacts and data rows in SQLite, read through views. */
    class ContactsProvider : ContentProvider() {
        /**
         * create(null) opens an in-memory database, so each provider instance starts empty.
         */
        private val db = SQLiteDatabase.create(null)

        override fun onCreate(): Boolean {
            // deleted defaults to 0, so every inserted raw contact counts as live in the views.
            db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, account_name, account_type, deleted INTEGER DEFAULT 0)")
            // The columns data1 to data15 match the generic column names ContactsContract uses for
            // data rows.
            db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype, is_primary DEFAULT 0, " +
                    (1..15).joinToString { "data$it" } + ")")
            // Every data row appears joined to its raw contact, with the raw contact id also
            // served as contact_id and a NULL sort_key.
            db.execSQL("CREATE VIEW entities AS SELECT data.*, raw_contact_id AS contact_id, deleted, NULL AS sort_key FROM data " +
                    "JOIN raw_contacts ON raw_contacts._id = raw_contact_id")
            // One row per live raw contact, with display_name taken from the name row's data1
            // column and has_phone_number always 0.
            db.execSQL("CREATE VIEW contacts AS SELECT _id, 0 AS has_phone_number, (SELECT data1 FROM data WHERE " +
                    "raw_contact_id = raw_contacts._id AND mimetype = '${StructuredName.CONTENT_ITEM_TYPE}') AS display_name " +
                    "FROM raw_contacts WHERE deleted = 0")
            return true
        }

        /**
         * Routes by path. A filter_enterprise URI matches display names that contain the third
         * path segment. The contacts and raw_contacts paths read their own tables, and any other
         * path, such as data, reads the entities view.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            uri.pathSegments.let {
                if (it.getOrNull(1) == "filter_enterprise") db.query("contacts", projection, "display_name LIKE ?", arrayOf("%${it[2]}%"), null, null, sort)
                else db.query(if (it[0] == "contacts" || it[0] == "raw_contacts") it[0] else "entities", projection, selection, args, null, null, sort)
            }

        /**
         * Data URIs insert into the data table and anything else into raw_contacts; the new row id
         * is appended to the URI.
         */
        override fun insert(uri: Uri, values: ContentValues?) =
            ContentUris.withAppendedId(uri, db.insert(if (uri.pathSegments[0] == "data") "data" else "raw_contacts", null, values))

        /**
         * Delete and update change nothing and report zero rows.
         */
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val context = RuntimeEnvironment.getApplication()
    private val resolver get() = context.contentResolver

    /**
     * Each call registers a new provider with an empty database, acting as another phone.
     */
    private fun newPhone() = Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)

    /**
     * Inserts a raw contact and its data rows, with the name row last. Given and family names come
     * from splitting at the first space, so a two-word name gives its first and second word, and a
     * name with no space fills both with the whole name.
     */
    private fun addContact(name: String, vararg rows: Pair<String, Array<Pair<String, Any>>>) {
        val account = contentValuesOf(RawContacts.ACCOUNT_NAME to "ann@example.com", RawContacts.ACCOUNT_TYPE to "com.google")
        val id = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, account)!!)
        val nameRow = arrayOf<Pair<String, Any>>(StructuredName.DISPLAY_NAME to name,
            StructuredName.GIVEN_NAME to name.substringBefore(' '), StructuredName.FAMILY_NAME to name.substringAfter(' '))
        for ((mimeType, values) in rows.toList() + (StructuredName.CONTENT_ITEM_TYPE to nameRow)) {
            resolver.insert(Data.CONTENT_URI, contentValuesOf(Data.RAW_CONTACT_ID to id, Data.MIMETYPE to mimeType, *values))
        }
    }

    /** As ContactManager.runInternalGoogleExport writes a file. */
    private fun export(): String {
        // Constants must be initialized first, because ROOT_PATH locates the export file.
        Constants.initialize(context)
        val count = ContactManager.runInternalGoogleExport(context, "")
        val files = CommonUtils.unzip(Constants.ROOT_PATH + "/backup/contact.vsm", context.cacheDir.path + "/unzipped")
        // The count.txt inside the zip must hold the count that the export returned.
        assertEquals(count.toString(), File(files.single { it.endsWith("count.txt") }).readText())
        return File(files.single { it.endsWith("contact1.vsm") }).readText()
    }
    private fun import(text: String): Int {
        val file = File(context.cacheDir, "contact1.vsm").apply { writeText(text) }
        var handled = 0
        // Counts every event the watcher emits during the import, and the subscription is disposed
        // afterwards.
        val subscription = ContactManager.watcher.subscribe { handled++ }
        ContactManager.runInternalGoogleImport(context, Account("Device", "Device"), file)
        subscription.dispose()
        return handled
    }

    /** A phone's contacts go out as vCards and come into another phone's account once. */
    @Test
    fun exportedContactsImportIntoAnAccountOnce() {
        newPhone()
        // The photo row holds 200 bytes counting from 0 to 199. The note holds a semicolon, a CRLF
        // and a backslash, which the vCard text must escape and then restore.
        addContact("Ann Lee", Phone.CONTENT_ITEM_TYPE to arrayOf(Phone.NUMBER to "+1 555 0100", Phone.TYPE to Phone.TYPE_MOBILE),
            Phone.CONTENT_ITEM_TYPE to arrayOf(Phone.NUMBER to "555 0101", Phone.TYPE to Phone.TYPE_HOME),
            Email.CONTENT_ITEM_TYPE to arrayOf(Email.ADDRESS to "ann@example.com", Email.TYPE to Email.TYPE_WORK),
            Note.CONTENT_ITEM_TYPE to arrayOf(Note.NOTE to "met at the fair;\r\nlikes tea \\o/"),
            Photo.CONTENT_ITEM_TYPE to arrayOf(Photo.PHOTO to ByteArray(200) { it.toByte() }))
        // Phone type 0 with a label is expected to be written as an X- type carrying the label,
        // and the non-ASCII name as quoted-printable UTF-8.
        addContact("Jörg Ümlaut", Phone.CONTENT_ITEM_TYPE to arrayOf(Phone.NUMBER to "030 1234", Phone.TYPE to 0, Phone.LABEL to "Büro"),
            Email.CONTENT_ITEM_TYPE to arrayOf(Email.ADDRESS to "jorg@example.de", Email.TYPE to Email.TYPE_HOME))
        val exported = export()
        for (line in listOf("N:Lee;Ann;;;", "FN:Ann Lee", "TEL;CELL:+1 555 0100", "TEL;HOME:555 0101", "EMAIL;WORK:ann@example.com",
                "FN;CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:J=C3=B6rg =C3=9Cmlaut", "TEL;X-Büro:030 1234", "EMAIL;HOME:jorg@example.de")) {
            // Each expected property must appear as a whole line ending in CRLF.
            assertTrue(line, exported.contains(line + "\r\n"))
        }

        newPhone()
        assertEquals(2, import(exported))
        // The reimported contacts export to exactly the same text.
        assertEquals(exported, export())
        // The import puts all contacts into the single Device account passed to it.
        assertEquals(listOf(ContactsAccount("Device", "Device")), ContactsHelper(context).getContactsWithAccounts())
        // The second import still reports both contacts but adds neither.
        assertEquals(2, import(exported))
        assertEquals(exported, export())
    }

    /** The vendor's build, a system app, with no accounts chosen in the settings exports every contact. */
    @Test
    fun aSystemAppWithNoChosenAccountsExportsEveryContact() {
        com.obritra.android.movetovsmart.Phone.setUp(context, systemApp = true)
        newPhone()
        addContact("Ann Lee", Phone.CONTENT_ITEM_TYPE to arrayOf(Phone.NUMBER to "0901234567", Phone.TYPE to Phone.TYPE_MOBILE))
        assertTrue(export().contains("FN:Ann Lee\r\n"))
    }

    /** vCard 2.1 from elsewhere: groups, TYPE= lists, a charset, soft line breaks, folding; 3.0 is refused. */
    @Test
    fun parserReadsOtherWritersAndRefusesOtherVersions() {
        val entries = ArrayList<VCardEntry>()
        // Every entry the constructor finishes is collected in the list.
        val builder = VCardEntryConstructor(0, null).apply { addEntryHandler { entries.add(it) } }
        // Each part of this card exercises one parser rule: the item1. group prefix, the
        // TYPE=HOME,FAX list with PREF, the ISO-8859-1 quoted-printable name, the soft line break
        // ending with = and the folded URL line starting with a space.
        val text = "BEGIN:VCARD\nVERSION:2.1\nN;CHARSET=ISO-8859-1;ENCODING=QUOTED-PRINTABLE:M=FCller;Hans\n" +
                "item1.TEL;TYPE=HOME,FAX;PREF:123\nNOTE;ENCODING=QUOTED-PRINTABLE:first=0D=0A=\nsecond\nURL:http://exa\n mple.com\nEND:VCARD\n"
        // The bytes are encoded in ISO-8859-1, matching the name's declared charset.
        VCardParser_V21(0).parse(text.byteInputStream(Charsets.ISO_8859_1), builder)
        val entry = entries.single()
        assertEquals(VCardEntry.NameData("Müller", "Hans", "", "", "", null, null, null, null, null), entry.nameData)
        // HOME plus FAX becomes the home fax type, and PREF marks the number as primary.
        assertEquals(listOf(VCardEntry.PhoneData("123", Phone.TYPE_FAX_HOME, null, true, null)), entry.phoneList)
        // The soft line break joins the two note lines into one value.
        assertEquals(listOf(VCardEntry.NoteData("first\r\nsecond")), entry.notes)
        // The leading space of the folded line is dropped, which rejoins the URL.
        assertEquals(listOf(VCardEntry.WebsiteData("http://example.com")), entry.websiteList)
        // The 2.1 parser refuses a card that declares VERSION:3.0.
        assertThrows(VCardVersionException::class.java) {
            VCardParser_V21(0).parse("BEGIN:VCARD\nVERSION:3.0\nEND:VCARD\n".byteInputStream(), builder)
        }
    }
}
