/*
 * Converts the device's local-account calendars, their events and each event's reminders into JSON
 * for backup, and writes such JSON back into the Calendar provider. On the export side,
 * getAllLocalCalendar walks the calendars, calls getAllEventOf for each one, and that calls
 * getAllReminderOf for each event. Results are split into a list of JSONArray chunks by a running
 * event count. On the restore side, restoreCalendars finds or creates one local calendar and then
 * feeds each backed-up calendar's events through restoreCalendarEvents and restoreEvent.
 * restoreEvent skips an event when an identical row already exists. The shared watcher subject
 * emits one tick for each restored event, so observers can track progress.
 */
package com.obritra.android.movetovsmart.data.calendar

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import com.obritra.android.movetovsmart.base.extensions.isSystemApp
import io.reactivex.subjects.PublishSubject
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * A singleton object, so the watcher subject and all projections are shared by every caller in the
 * process.
 */
object CalendarManager {

  private const val TAG = "CalendarManager"
  /**
   * JSON key under which each calendar object stores its event array; restoreCalendars and
   * eventsCountFromBackupData read the same key back.
   */
  private const val CALENDAR_EVENT_FIELD = "calendar_events"
  /**
   * JSON key under which each event object stores its reminder array; restoreEvent reads it back
   * to recreate reminders.
   */
  private const val EVENT_REMINDER_FIELD = "event_reminders"

  /**
   * Account name used both to look up and to create the restore calendar, and passed into the
   * sync-adapter URI when creating it.
   */
  const val LOCAL_CALENDAR_ACCOUNT_NAME = "VinSmart Calendar"
  private const val LOCAL_CALENDAR_OWNER = "My Calendar"
  /**
   * Emits the value 1 after each event object that restoreCalendarEvents processes without a
   * JSONException, including events skipped as duplicates. Subscribers can sum or count these
   * ticks.
   */
  var watcher : PublishSubject<Int> = PublishSubject.create()
  /**
   * Column order here defines the cursor indices; the PROJECTION_CALENDAR_* constants below must
   * stay in step with it.
   */
  private val CALENDAR_PROJECTION: Array<String> = arrayOf(
      CalendarContract.Calendars._ID,             // 0
      CalendarContract.Calendars.ACCOUNT_NAME,    // 1
      CalendarContract.Calendars.NAME,            // 2
      CalendarContract.Calendars.OWNER_ACCOUNT,   // 3
      CalendarContract.Calendars.ACCOUNT_TYPE     // 4
  )

  /**
   * Account type that every query in this object filters on and that getLocalCalendar and
   * createCalendar use when creating a calendar.
   */
  val LOCAL_CALENDAR_ACCOUNT_TYPE = "LOCAL"
  private val LOCAL_PRIMARY_CALENDAR_COLOR = Color.parseColor("#2A96FF")
  private const val LOCAL_PRIMARY_CALENDAR_NAME = "My Calendar"
  private const val LOCAL_PRIMARY_CALENDAR_DISPLAY_NAME = "My Calendar"
  /**
   * Cursor indices into CALENDAR_PROJECTION; reordering the projection without updating these
   * would read the wrong columns.
   */
  private const val PROJECTION_CALENDAR_ID_INDEX: Int = 0
  private const val PROJECTION_CALENDAR_ACCOUNT_NAME_INDEX: Int = 1
  private const val PROJECTION_CALENDAR_NAME_INDEX: Int = 2
  private const val PROJECTION_CALENDAR_OWNER_ACCOUNT_INDEX: Int = 3
  private const val PROJECTION_CALENDAR_ACCOUNT_TYPE_INDEX: Int = 4

  //Event's projection property
  private val EVENT_PROJECTION: Array<String> = arrayOf(
      CalendarContract.Events._ID,                         // 0
      CalendarContract.Events.DTSTART,                     // 1
      CalendarContract.Events.DTEND,                       // 2
      CalendarContract.Events.TITLE,                       // 3
      CalendarContract.Events.DESCRIPTION,                 // 4
      CalendarContract.Events.EVENT_TIMEZONE,              // 5
      CalendarContract.Events.EVENT_LOCATION,              // 6
      CalendarContract.Events.RRULE,                       // 7
      CalendarContract.Events.RDATE,                       // 8
      CalendarContract.Events.DURATION,                    // 9
      CalendarContract.Events.HAS_ATTENDEE_DATA,           // 10
      CalendarContract.Events.SELF_ATTENDEE_STATUS,        // 11
      CalendarContract.Events.AVAILABILITY,                // 12
      CalendarContract.Events.ALL_DAY,                     // 13
      CalendarContract.Events.HAS_ALARM                    // 14
  )

  /**
   * Cursor indices into EVENT_PROJECTION. getAllEventOf reads every column by these positions, and
   * the same projection is reused for the duplicate check in restoreEvent.
   */
  private const val PROJECTION_EVENT_ID_INDEX: Int = 0
  private const val PROJECTION_EVENT_DTSTART_INDEX: Int = 1
  private const val PROJECTION_EVENT_DTEND_INDEX: Int = 2
  private const val PROJECTION_EVENT_TITLE_INDEX: Int = 3
  private const val PROJECTION_EVENT_DESCRIPTION_INDEX: Int = 4
  private const val PROJECTION_EVENT_TIMEZONE_INDEX: Int = 5
  private const val PROJECTION_EVENT_LOCATION_INDEX: Int = 6
  private const val PROJECTION_EVENT_RRULE_INDEX: Int = 7
  private const val PROJECTION_EVENT_RDATE_INDEX: Int = 8
  private const val PROJECTION_EVENT_DURATION_INDEX: Int = 9
  private const val PROJECTION_EVENT_HAS_ATTENDEE_DATA_INDEX: Int = 10
  private const val PROJECTION_EVENT_SELF_ATTENDEE_STATUS_INDEX: Int = 11
  private const val PROJECTION_AVAILABILITY_INDEX: Int = 12
  private const val PROJECTION_ALL_DAY_INDEX: Int = 13
  private const val PROJECTION_HAS_ALARM_INDEX: Int = 14

  //Reminder Projection property
  private val REMINDER_PROJECTION: Array<String> = arrayOf(
      CalendarContract.Reminders.MINUTES,           // 0
      CalendarContract.Reminders.METHOD             // 1
  )
  /**
   * Cursor indices into REMINDER_PROJECTION, used only by getAllReminderOf.
   */
  private const val PROJECTION_REMINDER_MINUTES_INDEX: Int = 0
  private const val PROJECTION_REMINDER_METHOD_INDEX: Int = 1

  /**
   * Returns the number of event rows in the first calendar whose account type is LOCAL and whose
   * name is "My Calendar". It returns 0 when no such calendar exists or the query yields no
   * cursor.
   */
  fun getAllEventOfLocalCalendar(context: Context): Int {
    Timber.tag(TAG).d("getAllLocalCalendar: ")
    val selection = "((${CalendarContract.Calendars.ACCOUNT_TYPE} = ?) AND " +
        "(${CalendarContract.Calendars.NAME} = ?))"
    val selectionArgs: Array<String> = arrayOf(LOCAL_CALENDAR_ACCOUNT_TYPE, "My Calendar")

    val calCursor = context.contentResolver.query(
        CalendarContract.Calendars.CONTENT_URI,
        CALENDAR_PROJECTION,
        selection,
        selectionArgs,
        null
    )

    // Only the first matching calendar row is used; any later matches are ignored.
    var calID: Long = 0

    if (calCursor != null)
      // The cursor is closed before the event count is fetched, so the calendar cursor is never
      // held open during the second query.
      if (calCursor.moveToFirst()) {
        calID = calCursor.getLong(PROJECTION_CALENDAR_ID_INDEX)
        calCursor.close()
        return getEventCount(context = context, calendarID = calID)
      }
    calCursor?.close()
    return 0
  }

  /**
   * Builds the backup payload. Each element of the returned list is a JSONArray of calendar
   * objects. Each calendar object carries its id, account name, name, owner and account type, plus
   * its events under CALENDAR_EVENT_FIELD. The list is empty when the query returns no cursor or
   * no LOCAL calendars exist.
   */
  fun getAllLocalCalendar(context: Context): ArrayList<JSONArray> {
    Timber.tag(TAG).d("getAllLocalCalendar: ")

    val arrayCalendars: ArrayList<JSONArray> = arrayListOf()
    // The chunk that is currently being filled; it is replaced with a fresh array each time the
    // running count passes the threshold.
    var json = JSONArray()

    val selection =
        "(${CalendarContract.Calendars.ACCOUNT_TYPE} = ?)"
    val selectionArgs: Array<String> = arrayOf(LOCAL_CALENDAR_ACCOUNT_TYPE)

    val calCursor = context.contentResolver.query(
        CalendarContract.Calendars.CONTENT_URI,
        CALENDAR_PROJECTION,
        selection,
        selectionArgs,
        null
    )

    if (calCursor != null) {
      Timber.tag(TAG).d("Calendars size = ${calCursor.count}")
      try {
        // The running total of events across all calendars seen so far; it decides when a chunk is
        // closed.
        var count = 0
        if (calCursor.moveToFirst()) {
          do {
            val accountName = calCursor.getString(PROJECTION_CALENDAR_ACCOUNT_NAME_INDEX)
            val calID: Long = calCursor.getLong(PROJECTION_CALENDAR_ID_INDEX)
            val displayName = calCursor.getString(PROJECTION_CALENDAR_NAME_INDEX)
            // When the app runs as a system app, the calendar named "Holiday" is left out of the
            // backup. In a do-while loop, continue still runs moveToNext, so iteration goes on
            // with the next row.
            if(displayName=="Holiday" && context.isSystemApp()){
              continue
            }
            val ownerName = calCursor.getString(PROJECTION_CALENDAR_OWNER_ACCOUNT_INDEX)
            val accountType = calCursor.getString(PROJECTION_CALENDAR_ACCOUNT_TYPE_INDEX)
            val jsonObject = JSONObject()
            jsonObject.put(CalendarContract.Calendars._ID, calID)
            jsonObject.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
            jsonObject.put(CalendarContract.Calendars.NAME, displayName)
            jsonObject.put(CalendarContract.Calendars.OWNER_ACCOUNT, ownerName)
            jsonObject.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
            // This runs one event query per calendar, and inside it one reminder query per event,
            // so export time grows with the total number of events.
            val events = getAllEventOf(context, calID)
            count += events.length()
            jsonObject.put(CALENDAR_EVENT_FIELD, events)
            json.put(jsonObject)
            // start a new chunk once the running event count passes 5000
            if (count > 5000) {
              // For example, if calendars hold 3000 and then 2500 events, count reaches 5500 after
              // the second one. Both calendars then go into the first chunk, and a new empty chunk
              // is started.
              arrayCalendars.add(json)
              json = JSONArray()
            }

          } while (calCursor.moveToNext())
        }


        // Adds the last, partly filled chunk. The check keeps an empty trailing array out of the
        // result when the last calendar has just closed a chunk.
        if (json.length() > 0) {
          arrayCalendars.add(json)
        }
      } catch (e: JSONException) {
        Timber.e(e)
      } finally {
        calCursor.close()
      }

    }


    return arrayCalendars
  }

  /**
   * Counts the event rows whose CALENDAR_ID matches, using the cursor's row count; it returns 0
   * when the provider gives no cursor.
   */
  private fun getEventCount(context: Context, calendarID: Long): Int {
    Timber.tag(TAG).d("getAllEventOf: $calendarID")
    val selection = "(${CalendarContract.Events.CALENDAR_ID} = ?)"
    val selectionArgs: Array<String> = arrayOf(calendarID.toString())
    val json = JSONArray()
    val eventCursor = context.contentResolver.query(
        CalendarContract.Events.CONTENT_URI,
        EVENT_PROJECTION,
        selection,
        selectionArgs,
        null
    )
    if (eventCursor != null) {
      // The use block closes the cursor after reading the count, even if reading it throws.
      return eventCursor.use { it.count }
    }
    return 0
  }

  /**
   * Returns one JSON object for each event row of the given calendar, with every projected column
   * under its CalendarContract column name and the event's reminders under EVENT_REMINDER_FIELD.
   * The result is an empty array when the cursor is null or has no rows.
   */
  fun getAllEventOf(context: Context, calendarID: Long): JSONArray {
    Timber.tag(TAG).d("getAllEventOf: $calendarID")
    val selection = "(${CalendarContract.Events.CALENDAR_ID} = ?)"
    val selectionArgs: Array<String> = arrayOf(calendarID.toString())
    val json = JSONArray()
    val eventCursor = context.contentResolver.query(
        CalendarContract.Events.CONTENT_URI,
        EVENT_PROJECTION,
        selection,
        selectionArgs,
        null
    )
    if (eventCursor != null) {
      Timber.d("Events size  = ${eventCursor.count}")
      try {
        if (eventCursor.moveToFirst()) {
          do {
            val jsonObject = JSONObject()
            val eventID: Long = eventCursor.getLong(PROJECTION_EVENT_ID_INDEX)
            // Every column, including numeric ones such as DTSTART or ALL_DAY, is read as text.
            // The backup therefore carries them as strings, and restoreEvent writes them back as
            // strings.
            val title: String? = eventCursor.getString(PROJECTION_EVENT_TITLE_INDEX)
            val description: String? = eventCursor.getString(PROJECTION_EVENT_DESCRIPTION_INDEX)
            val startDate: String? = eventCursor.getString(PROJECTION_EVENT_DTSTART_INDEX)
            val endDate: String? = eventCursor.getString(PROJECTION_EVENT_DTEND_INDEX)
            val eventTimeZone: String? = eventCursor.getString(PROJECTION_EVENT_TIMEZONE_INDEX)
            val location: String? = eventCursor.getString(PROJECTION_EVENT_LOCATION_INDEX)
            val rrule: String? = eventCursor.getString(PROJECTION_EVENT_RRULE_INDEX)
            val rdates: String? = eventCursor.getString(PROJECTION_EVENT_RDATE_INDEX)
            val duration: String? = eventCursor.getString(PROJECTION_EVENT_DURATION_INDEX)
            val hasAttendeeData: String? = eventCursor.getString(PROJECTION_EVENT_HAS_ATTENDEE_DATA_INDEX)
            val selfAttendeeStatus: String? = eventCursor.getString(PROJECTION_EVENT_SELF_ATTENDEE_STATUS_INDEX)
            val availability: String? = eventCursor.getString(PROJECTION_AVAILABILITY_INDEX)
            val allDay: String? = eventCursor.getString(PROJECTION_ALL_DAY_INDEX)
            val hasAlarm: String? = eventCursor.getString(PROJECTION_HAS_ALARM_INDEX)

            // Null values from nullable columns make JSONObject.put drop the key, so absent
            // columns do not appear in the event object. restoreEvent's hasValueForKey checks
            // depend on that.
            jsonObject.put(CalendarContract.Events._ID, eventID)
            jsonObject.put(CalendarContract.Events.DTSTART, startDate)
            jsonObject.put(CalendarContract.Events.DTEND, endDate)
            jsonObject.put(CalendarContract.Events.TITLE, title)
            jsonObject.put(CalendarContract.Events.DESCRIPTION, description)
            jsonObject.put(CalendarContract.Events.EVENT_TIMEZONE, eventTimeZone)
            jsonObject.put(CalendarContract.Events.EVENT_LOCATION, location)
            jsonObject.put(CalendarContract.Events.RRULE,rrule)
            jsonObject.put(CalendarContract.Events.RDATE,rdates)
            jsonObject.put(CalendarContract.Events.DURATION,duration)
            jsonObject.put(CalendarContract.Events.HAS_ATTENDEE_DATA,hasAttendeeData)
            jsonObject.put(CalendarContract.Events.SELF_ATTENDEE_STATUS,selfAttendeeStatus)
            jsonObject.put(CalendarContract.Events.AVAILABILITY,availability)
            jsonObject.put(CalendarContract.Events.ALL_DAY,allDay)
            jsonObject.put(CalendarContract.Events.HAS_ALARM,hasAlarm)
            // The event id is the link between the event and its reminders. The reminders query
            // must use the id of the row that is currently being read.
            jsonObject.put(EVENT_REMINDER_FIELD, getAllReminderOf(context, eventID))
            json.put(jsonObject)
          } while (eventCursor.moveToNext())
        }
      } catch (e: JSONException) {
        Timber.e(e)
      } finally {
        eventCursor.close()
      }

    }
    return json
  }

  /**
   * Collects the minutes and method of each reminder attached to the event through the provider's
   * Reminders.query helper. It returns an empty array when there are none.
   */
  private fun getAllReminderOf(context: Context, eventID: Long): JSONArray {
    Timber.tag(TAG).d("getAllReminderOf: $eventID")
    val json = JSONArray()
    // CalendarContract.Reminders.query filters on the given event id, so no selection string is
    // built here.
    val reminderCursor = CalendarContract.Reminders.query(
        context.contentResolver,
        eventID,
        REMINDER_PROJECTION
    )
    if (reminderCursor != null) {
      Timber.d("Reminder size  = ${reminderCursor.count}")
      try {
        if (reminderCursor.moveToFirst()) {
          do {
            val jsonObject = JSONObject()
            val mins: String? = reminderCursor.getString(PROJECTION_REMINDER_MINUTES_INDEX)
            val method: String? = reminderCursor.getString(PROJECTION_REMINDER_METHOD_INDEX)
            jsonObject.put(CalendarContract.Reminders.MINUTES, mins)
            jsonObject.put(CalendarContract.Reminders.METHOD, method)
            json.put(jsonObject)
          } while (reminderCursor.moveToNext())
        }
      } catch (e: JSONException) {
        Timber.e(e)
      } finally {
        reminderCursor.close()
      }

    }
    return json
  }

  /**
   * Returns the id of the first calendar with the LOCAL account type, whatever its name, or -1
   * when there is none.
   */
  fun findLocalCalendarID(context: Context): Long {
    Timber.tag(TAG).d("lookupLocalCalendar: ")
    val selection = "(${CalendarContract.Calendars.ACCOUNT_TYPE} = ?)"
    val selectionArgs: Array<String> = arrayOf(LOCAL_CALENDAR_ACCOUNT_TYPE)

    val calCursor = context.contentResolver.query(
        CalendarContract.Calendars.CONTENT_URI,
        CALENDAR_PROJECTION,
        selection,
        selectionArgs,
        null
    )

    var calID: Long = -1

    if (calCursor != null && calCursor.moveToFirst()) {
      calID = calCursor.getLong(PROJECTION_CALENDAR_ID_INDEX)
    }
    calCursor?.close()

    return calID
  }
  /**
   * Insert event in user private account Calendar
   */
  @JvmStatic
  fun restoreCalendars(context: Context, calendars: JSONArray) {
    // Every backed-up calendar's events are merged into this single local calendar. Its name,
    // display name, color and contributor access level are applied only when the calendar has to
    // be created.
    val calID: Long = getLocalCalendar(
        context,
        LOCAL_PRIMARY_CALENDAR_NAME,
        LOCAL_PRIMARY_CALENDAR_DISPLAY_NAME,
        LOCAL_PRIMARY_CALENDAR_COLOR,
        CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR
    )
    // An id of -1 means the lookup found nothing and createCalendar also failed, so nothing is
    // restored.
    if (calID != -1L) {
      val jsonSize: Int = calendars.length()
      for (position in 0 until jsonSize) {
        try {
          // Each element is expected to be a calendar object from getAllLocalCalendar. A
          // JSONException for one calendar is logged, and the loop moves on to the next.
          val jsonObject: JSONObject = calendars.get(position) as JSONObject
          val array: JSONArray = jsonObject.getJSONArray(CALENDAR_EVENT_FIELD)
          restoreCalendarEvents(context, calID, array)
        } catch (e: JSONException) {
          Timber.e(e)
        }

      }
    } else {
      Timber.e("Can not restore calendar event due to reason: Can not find local calendar id")
    }
  }

  /**
   * find private account calendar id, if not then create new it
   */
  private fun getLocalCalendar(
      context: Context, calendarName: String, calendarDisplayName: String,
      calendarColor: Int, accessLevel: Int
  ): Long {
    // Looks up a calendar by LOCAL account type, the fixed account name and the given calendar
    // name, and creates it when it is missing. The id of the existing or new calendar is returned.
    val resolver = context.contentResolver
    val uri = CalendarContract.Calendars.CONTENT_URI
    val projection = arrayOf(CalendarContract.Calendars._ID)
    val whereClause =
        CalendarContract.Calendars.ACCOUNT_TYPE + "=? AND " + CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.NAME + "=?"
    val selectionArgs =
        arrayOf(LOCAL_CALENDAR_ACCOUNT_TYPE, LOCAL_CALENDAR_ACCOUNT_NAME, calendarName)
    var calId: Long = -1
    val cursor : Cursor? = resolver.query(uri, projection, whereClause, selectionArgs, null)
    // The scan stops at the first row with a nonzero id. A row with id 0 leaves calId at 0, and
    // the loop keeps reading.
    while (cursor != null && cursor.moveToNext()) {
      calId = cursor.getLong(0)
      if (calId != 0L) {
        Timber.d("getLocalCalendar: existed $calendarName, calId: $calId")
        break
      }
    }
    if (cursor != null) {
      cursor.close()
    }

    // Creation happens only when the lookup left calId negative, that is, when no rows matched.
    if (calId < 0) {
      val values = ContentValues()
      values.put(CalendarContract.Calendars.ACCOUNT_NAME, LOCAL_CALENDAR_ACCOUNT_NAME)
      values.put(CalendarContract.Calendars.ACCOUNT_TYPE, LOCAL_CALENDAR_ACCOUNT_TYPE)
      values.put(CalendarContract.Calendars.NAME, calendarName)
      values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName)
      values.put(CalendarContract.Calendars.CALENDAR_COLOR, calendarColor)
      values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, accessLevel)
      // VISIBLE and SYNC_EVENTS set to 1 mark the new calendar as shown and synced in the
      // provider.
      values.put(CalendarContract.Calendars.VISIBLE, 1)
      values.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
      values.put(CalendarContract.Calendars.OWNER_ACCOUNT, LOCAL_CALENDAR_OWNER)
      calId = createCalendar(resolver, values)
      Timber.d("getLocalCalendar: create new $calendarName, calId: $calId")
    }
    return calId
  }

  /**
   * Insert private account calendar
   */
  private fun createCalendar(
      resolver: ContentResolver,
      values: ContentValues
  ): Long {
    // Returns the new calendar's id, taken from the inserted row's URI, or -1 on failure.
    var calUri: Uri? = null
    try {
      val newCalContentUri =
          CalendarContract.Calendars.CONTENT_URI
      // The calendar provider accepts inserts into Calendars only from a sync adapter, so the URI
      // is rewritten with the sync-adapter flag and the account.
      val newCalSyncUri =
          asSyncAdapter(
              newCalContentUri,
              LOCAL_CALENDAR_ACCOUNT_NAME,
              LOCAL_CALENDAR_ACCOUNT_TYPE
          )
      if (newCalSyncUri != null) {
        calUri = resolver.insert(newCalSyncUri, values)
      }
      // If no URI was built or the insert returned null, the null assertion throws. The catch
      // below then turns that into the -1 result.
      return ContentUris.parseId(calUri!!)
    } catch (e: Exception) {
      e.printStackTrace()
    }

    return -1
  }

  /**
   * Make sure the given Uri is called as a sync adapter using the
   * given account name and type.
   *
   * @param uri
   * The calendar provider content URI to modify.
   * @return The modified URI that will perform as a sync adapter.
   */
  fun asSyncAdapter(
      uri: Uri,
      account: String?,
      accountType: String?
  ): Uri? {
    // Appends CALLER_IS_SYNCADAPTER=true together with the account name and type as query
    // parameters. The provider uses them to treat the call as coming from that account's sync
    // adapter.
    return uri.buildUpon()
        .appendQueryParameter(
            CalendarContract.CALLER_IS_SYNCADAPTER, "true"
        )
        .appendQueryParameter(
            CalendarContract.Calendars.ACCOUNT_NAME,
            account
        )
        .appendQueryParameter(
            CalendarContract.Calendars.ACCOUNT_TYPE,
            accountType
        )
        .build()
  }

  /**
   * Totals the events in a payload shaped like getAllLocalCalendar's output by summing the lengths
   * of each calendar's event array across all chunks. A calendar object without an event array is
   * logged and adds nothing.
   */
  fun eventsCountFromBackupData(calendars: ArrayList<JSONArray>): Int {
    var eventCount = 0
    for (calendar in calendars){
      val jsonSize: Int = calendar.length()
      for (position in 0 until jsonSize) {
        try {
          val jsonObject: JSONObject = calendar.get(position) as JSONObject
          val array: JSONArray = jsonObject.getJSONArray(CALENDAR_EVENT_FIELD)
          eventCount += array.length()
        } catch (e: JSONException) {
          Timber.e(e)
        }

      }
    }
    return eventCount
  }
  /**
   * Insert event in user private account Calendar
   */
  private fun restoreCalendarEvents(context: Context, calID: Long, events: JSONArray) {
    // Restores the events one by one, so a malformed event is logged and skipped without stopping
    // the rest.
    val jsonSize: Int = events.length()
    for (position in 0 until jsonSize) {
      try {
        val jsonObject: JSONObject = events.get(position) as JSONObject
        restoreEvent(context, calID, jsonObject)
        // Emitted only after restoreEvent returns, so an event that fails with a JSONException
        // produces no tick.
        watcher.onNext(1)
      } catch (e: JSONException) {
        Timber.e(e)


      }
    }
  }

  /**
   * Check event not exist in local then insert new event and reminder at same time
   */
  private fun restoreEvent(context: Context, calID: Long, event: JSONObject) {
    Timber.tag(TAG).d("restoreEvent: ")
    // Guards against the 0 or -1 ids that getLocalCalendar can return.
    if (calID <= 0) {
      Timber.tag(TAG).e("restoreEvent: not valid local calendar id")
      return
    }

    val values = ContentValues()
    values.put(CalendarContract.Events.CALENDAR_ID, calID)
    // The duplicate-check query starts by filtering on the LOCAL account type. Each field found
    // below adds one AND clause and one argument, keeping the placeholders and arguments in the
    // same order.
    var selectionArgs: Array<String> = arrayOf("LOCAL")
    val selection = StringBuilder()
    selection.append("((${CalendarContract.Calendars.ACCOUNT_TYPE} = ?)")
    // Each field that is present serves twice: it is a value for the insert and an equality
    // condition for the duplicate check. For example, an event with only DTSTART and TITLE gives
    // the selection "((account_type = ?) AND (dtstart = ?) AND (title = ?))" with three arguments.
    if (hasValueForKey(event, CalendarContract.Events.DTSTART)) {
      values.put(CalendarContract.Events.DTSTART, event.getString(CalendarContract.Events.DTSTART))
      selection.append(" AND (${CalendarContract.Events.DTSTART} = ?)")
      selectionArgs += event.getString(CalendarContract.Events.DTSTART)
    }
    if (hasValueForKey(event, CalendarContract.Events.DTEND)) {
      values.put(CalendarContract.Events.DTEND, event.getString(CalendarContract.Events.DTEND))
      selection.append(" AND (${CalendarContract.Events.DTEND} = ?)")
      selectionArgs += event.getString(CalendarContract.Events.DTEND)
    }
    if (hasValueForKey(event, CalendarContract.Events.TITLE)) {
      values.put(CalendarContract.Events.TITLE, event.getString(CalendarContract.Events.TITLE))
      selection.append(" AND (${CalendarContract.Events.TITLE} = ?)")
      selectionArgs += event.getString(CalendarContract.Events.TITLE)
    }
    if (hasValueForKey(event, CalendarContract.Events.DESCRIPTION)) {
      values.put(
          CalendarContract.Events.DESCRIPTION,
          event.getString(CalendarContract.Events.DESCRIPTION)
      )
      selection.append(" AND (${CalendarContract.Events.DESCRIPTION} =?)")
      selectionArgs += event.getString(CalendarContract.Events.DESCRIPTION)
    }
    // A stored timezone is written as is. When it is empty or blank, the device default zone id is
    // written instead, and when the key is absent the default is also used, without adding a
    // selection clause.
    if(hasValueForKey(event,CalendarContract.Events.EVENT_TIMEZONE)){
      val eventTimezone = event.getString(CalendarContract.Events.EVENT_TIMEZONE)

      if(eventTimezone.isNullOrEmpty() || eventTimezone.isNullOrBlank()) {
        val defaultTimezone: TimeZone = TimeZone.getDefault()
        values.put(CalendarContract.Events.EVENT_TIMEZONE, defaultTimezone.id)
      }else{
        values.put(CalendarContract.Events.EVENT_TIMEZONE, eventTimezone)
      }
      selection.append(" AND (${CalendarContract.Events.EVENT_TIMEZONE} =?)")
      selectionArgs += event.getString(CalendarContract.Events.EVENT_TIMEZONE)
    }else{
        val defaultTimezone: TimeZone = TimeZone.getDefault()
        values.put(CalendarContract.Events.EVENT_TIMEZONE, defaultTimezone.id)
    }
    if(hasValueForKey(event,CalendarContract.Events.EVENT_LOCATION)){
      values.put(CalendarContract.Events.EVENT_LOCATION, event.getString(CalendarContract.Events.EVENT_LOCATION))
      selection.append(" AND (${CalendarContract.Events.EVENT_LOCATION} =?)")
      selectionArgs += event.getString(CalendarContract.Events.EVENT_LOCATION)
    }
    if(hasValueForKey(event,CalendarContract.Events.RRULE)){
      values.put(CalendarContract.Events.RRULE, event.getString(CalendarContract.Events.RRULE))
      selection.append(" AND (${CalendarContract.Events.RRULE} =?)")
      selectionArgs += event.getString(CalendarContract.Events.RRULE)
    }
    if(hasValueForKey(event,CalendarContract.Events.RDATE)){
      values.put(CalendarContract.Events.RDATE, event.getString(CalendarContract.Events.RDATE))
      selection.append(" AND (${CalendarContract.Events.RDATE} =?)")
      selectionArgs += event.getString(CalendarContract.Events.RDATE)
    }
    if(hasValueForKey(event,CalendarContract.Events.DURATION)){
      values.put(CalendarContract.Events.DURATION, event.getString(CalendarContract.Events.DURATION))
      selection.append(" AND (${CalendarContract.Events.DURATION} =?)")
      selectionArgs += event.getString(CalendarContract.Events.DURATION)
    }
    if(hasValueForKey(event,CalendarContract.Events.HAS_ATTENDEE_DATA)){
      values.put(CalendarContract.Events.HAS_ATTENDEE_DATA, event.getString(CalendarContract.Events.HAS_ATTENDEE_DATA))
      selection.append(" AND (${CalendarContract.Events.HAS_ATTENDEE_DATA} =?)")
      selectionArgs += event.getString(CalendarContract.Events.HAS_ATTENDEE_DATA)
    }
    if(hasValueForKey(event,CalendarContract.Events.SELF_ATTENDEE_STATUS)){
      values.put(CalendarContract.Events.SELF_ATTENDEE_STATUS, event.getString(CalendarContract.Events.SELF_ATTENDEE_STATUS))
      selection.append(" AND (${CalendarContract.Events.SELF_ATTENDEE_STATUS} =?)")
      selectionArgs += event.getString(CalendarContract.Events.SELF_ATTENDEE_STATUS)
    }
    if(hasValueForKey(event,CalendarContract.Events.AVAILABILITY)){
      values.put(CalendarContract.Events.AVAILABILITY, event.getString(CalendarContract.Events.AVAILABILITY))
      selection.append(" AND (${CalendarContract.Events.AVAILABILITY} =?)")
      selectionArgs += event.getString(CalendarContract.Events.AVAILABILITY)
    }
    if(hasValueForKey(event,CalendarContract.Events.ALL_DAY)){
      values.put(CalendarContract.Events.ALL_DAY, event.getString(CalendarContract.Events.ALL_DAY))
      selection.append(" AND (${CalendarContract.Events.ALL_DAY} =?)")
      selectionArgs += event.getString(CalendarContract.Events.ALL_DAY)
    }
    if(hasValueForKey(event,CalendarContract.Events.HAS_ALARM)){
      values.put(CalendarContract.Events.HAS_ALARM, event.getString(CalendarContract.Events.HAS_ALARM))
      selection.append(" AND (${CalendarContract.Events.HAS_ALARM} =?)")
      selectionArgs += event.getString(CalendarContract.Events.HAS_ALARM)
    }

    // Closes the outer parenthesis that was opened with the account-type clause.
    selection.append(")")

    //check local calendar
    val eventCheckCursor: Cursor? = context.contentResolver.query(
        CalendarContract.Events.CONTENT_URI, EVENT_PROJECTION, selection.toString(),
        selectionArgs, null
    )
    // The duplicate check uses the Events URI, so it matches rows from any LOCAL calendar, not
    // only calID. When the provider returns no cursor, the event is neither checked nor inserted.
    if (eventCheckCursor != null) {
      // The use block closes the check cursor before the insert runs.
      if (eventCheckCursor.use { it.count } > 0) {
        /**
         * if local calendar already have this event
         */
        Timber.tag(TAG).d("restoreEvent: This event already exists in local Calendar")

      } else {
        Timber.tag("RestoreDebug").d("restoreEvent: ${event.optString(CalendarContract.Events.TITLE)}")
        // The event row is inserted first, because the reminders need the new row's id. That id is
        // taken from the last path segment of the returned URI.
        try {
          //insert event to calendar
          val newEventUri =
              context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
          //get new event ID
          val eventID : Long? = newEventUri?.lastPathSegment?.toLong()
          // The reminder array is read from the backup object, not from the provider. Each entry
          // supplies the minutes and method strings exactly as getAllReminderOf stored them.
          val reminders = event.getJSONArray(EVENT_REMINDER_FIELD)
          /**
           * insert new reminder for new event
           */
          if (eventID != null && eventID > 0){
            val reminderCount = reminders.length()
            for (i in 0 until reminderCount) {
              val reminder = reminders[i] as JSONObject
              val reminderValues = ContentValues()
              reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventID)
              reminderValues.put(CalendarContract.Reminders.MINUTES,reminder.getString(
                 CalendarContract.Reminders.MINUTES))
              reminderValues.put(CalendarContract.Reminders.METHOD,reminder.getString(
                 CalendarContract.Reminders.METHOD))
              context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
            }
          }
        }catch (e:IllegalArgumentException){
          e.printStackTrace()
        }


      }
    }
  }

  /**
   * Check event or reminder is exists or no
   */
  private fun hasValueForKey(obj: JSONObject, key: String): Boolean {
    // True only when the key is present and get returns a non-null value. Because export drops
    // null columns from the JSON, a missing key marks a column that was null at backup time.
    return obj.has(key) && obj[key] != null
  }

  /**
   * Remove the event with the given id
   */
  private fun removeEvent(context: Context, eventID: Long) {
    // Deletes the single event row addressed by appending the id to the Events content URI.
    val uri = ContentUris.withAppendedId(
        CalendarContract.Events.CONTENT_URI, eventID
    )
    context.contentResolver.delete(uri, null, null)
  }

}
