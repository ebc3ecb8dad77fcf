/*
 * Restores one queued backup item, `currentItem` of the `ImportUserDataService`, choosing how to
 * restore it by the item's type value. Contacts, messages, call logs and calendars are each
 * unzipped from their first backup file into their own folder under `Constants.ROOT_PATH/restore`.
 * A `count.txt` among the extracted files sets the item's count, and every other extracted file
 * goes to that type's manager. Media, documents, voice, applications and settings are handed to
 * their managers straight from the backup file list. Before the work starts, progress is published
 * from the item's position in `listRestoreItem`. Afterwards the status is written back into that
 * list, and where the branch has a callback it is launched on the main dispatcher in the caller's
 * scope.
 */
package com.obritra.android.movetovsmart.ui.modules.receiver

import android.accounts.Account
import com.obritra.android.movetovsmart.data.application.ApplicationManager
import com.obritra.android.movetovsmart.data.calendar.CalendarManager
import com.obritra.android.movetovsmart.data.call.CallLogManager
import com.obritra.android.movetovsmart.data.contact.ContactManager
import com.obritra.android.movetovsmart.data.media.DocumentManager
import com.obritra.android.movetovsmart.data.media.MultimediaManager
import com.obritra.android.movetovsmart.data.message.MessageManager
import com.obritra.android.movetovsmart.data.models.BNRType
import com.obritra.android.movetovsmart.data.models.ImportItemStatus
import com.obritra.android.movetovsmart.data.models.RestorationStatus
import com.obritra.android.movetovsmart.data.setting.SettingManager
import com.obritra.android.movetovsmart.utils.CommonUtils
import com.obritra.android.movetovsmart.utils.Constants
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Expects `currentItem` to be an element of `listRestoreItem`, because its position drives both
 * the progress figure and the status write-back. Types that match no branch fall through the
 * `when` and do nothing.
 */
suspend fun ImportUserDataService.dequeueAndRestore(scope: CoroutineScope) {
    // `indexOf` compares by equality and returns the first match, so with two equal entries the
    // second would report and update the first one's slot.
    val index = listRestoreItem.indexOf(currentItem)
    // Computes the share of items finished before this one. For example, index 2 of 5 items gives
    // 2.0 / 5.0 * 100 = 40.0, published as 40. The first item always reports 0.
    val percentComplete = (index.toDouble() / listRestoreItem.size.toDouble()) * 100.0
    when (currentItem.type) {
        BNRType.TYPE_CONTACT.value -> {
            Timber.d("import item: ${currentItem.itemName} ++++")
            publishRestorationInfo(index, listRestoreItem.size, percentComplete.toInt(), currentItem.itemName, currentItem.type, "", RestorationStatus.IN_PROGRESS)
            // This runs before any contact file is imported, so whatever it sets up is already in
            // place while the entries are written.
            observeContactRestoration()
            // `first()` throws `NoSuchElementException` if the backup file list is empty. Only the
            // first file is read here; any further entries are ignored.
            val vcfPath = currentItem.backupFileList.first()
                .also { Timber.d(it) }
            // The returned paths are the extracted files. They are sorted by name below: the count
            // file versus everything else.
            val unzippedFilePaths = CommonUtils.unzip(vcfPath, "${Constants.ROOT_PATH}/restore${File.separator}contact")
            unzippedFilePaths.forEach {
                if (it.endsWith("count.txt")){
                    var fileContents = ""
                    // `use` closes the reader even if reading fails. The whole file is read into
                    // one string.
                    BufferedReader(InputStreamReader(FileInputStream(File(it)), Charsets.UTF_8))
                        .use {
                            fileContents = it.readText()
                        }
                    // The file must hold a bare integer. `toInt` throws `NumberFormatException` on
                    // anything else, including surrounding whitespace or a trailing newline, and
                    // outside the message branch that exception leaves this function.
                    val count = fileContents.toInt()
                    // Only a positive count replaces the item's count. A count of zero or below
                    // keeps the value it already had.
                    if (count > 0) currentItem.count = count
                }
                else {
                    val vcfFile = File(it)
                    // The same account name and type are passed for every contact file of this
                    // item.
                    val account=Account("Device", "Device")
                    ContactManager.runInternalGoogleImport(applicationContext, account, vcfFile)
                }


            }
            // Marked as success whenever the loop finishes without an exception. Unlike messages
            // and calendars, no count of imported entries is checked.
            listRestoreItem[index].status = ImportItemStatus.SUCCESS
            Timber.d("import item: ${currentItem.itemName} ----")
            // The callback runs as its own coroutine on the main thread, so this function does not
            // wait for it. The status is set first, so the callback sees it.
            scope.launch(Dispatchers.Main){
                onContactRestored()
            }
        }
        BNRType.TYPE_MESSAGE.value -> {
            // Any exception in this branch, a bad count file included, is caught and turns the
            // item into FAIL rather than leaving the function.
            try {
                Timber.d("import item: ${currentItem.itemName} ++++")

                publishRestorationInfo(index, listRestoreItem.size, percentComplete.toInt(), currentItem.itemName, currentItem.type, "", RestorationStatus.IN_PROGRESS)

                MessageManager.getLocalSMSList(applicationContext)
                observeMessageRestoration()
                val jsonPath = currentItem.backupFileList.first()
                val unzippedFilePaths = CommonUtils.unzip(jsonPath, "${Constants.ROOT_PATH}/restore${File.separator}message")
                var messageCount = 0
                // `messageCount` adds up the conversations across all extracted JSON files. The
                // count file does not add to it.
                unzippedFilePaths.forEach {
                    if (it.endsWith("count.txt")){
                        var fileContents = ""
                        BufferedReader(InputStreamReader(FileInputStream(File(it)), Charsets.UTF_8))
                            .use {
                                fileContents = it.readText()
                            }
                        val count = fileContents.toInt()
                        if (count > 0) currentItem.count = count
                    }
                    else {
                        val conversations = CommonUtils.parseGoogleJsonFile(File(it))
                        messageCount += conversations.length()
                        MessageManager.importMessageConversations(applicationContext, conversations)
                    }

                }

                // Success needs at least one parsed conversation. If the only file was
                // `count.txt`, or every JSON file was empty, the item is marked FAIL.
                if (messageCount > 0){
                    listRestoreItem[index].status = ImportItemStatus.SUCCESS
                } else {
                    listRestoreItem[index].status = ImportItemStatus.FAIL
                }
            } catch (ex:Exception){
                listRestoreItem[index].status = ImportItemStatus.FAIL
                ex.printStackTrace()
            } finally {
                // Because this is in `finally`, the closing log and the `onMessageRestored` launch
                // happen on success, on FAIL and after a caught exception alike.
                Timber.d("import item: ${currentItem.itemName} ----")
                scope.launch(Dispatchers.Main){
                    onMessageRestored()
                }
            }

        }
        BNRType.TYPE_CALLLOG.value -> {
            Timber.d("import item: ${currentItem.itemName} ++++")
            publishRestorationInfo(index, listRestoreItem.size, percentComplete.toInt(), currentItem.itemName, currentItem.type, "", RestorationStatus.IN_PROGRESS)
            // Unlike the other observers, this one receives the item's index.
            observeCallLogRestoration(index)
            val jsonPath = currentItem.backupFileList.first()
            val unzippedFilePaths = CommonUtils.unzip(jsonPath, "${Constants.ROOT_PATH}/restore${File.separator}call_log")
            unzippedFilePaths.forEach {
                if (it.endsWith("count.txt")){
                    var fileContents = ""
                    BufferedReader(InputStreamReader(FileInputStream(File(it)), Charsets.UTF_8))
                        .use {
                            fileContents = it.readText()
                        }
                    val count = fileContents.toInt()
                    if (count > 0) currentItem.count = count
                }
                else {
                    // Each non-count file is parsed and its entries are passed to `addCallLogs` in
                    // one call.
                    val callLogs = CommonUtils.parseGoogleJsonFile(File(it))
                    CallLogManager.addCallLogs(applicationContext, callLogs)
                }
            }
        }
        BNRType.TYPE_CALENDAR.value -> {
            Timber.d("import item: ${currentItem.itemName} ++++")
            publishRestorationInfo(index, listRestoreItem.size, percentComplete.toInt(), currentItem.itemName, currentItem.type, "", RestorationStatus.IN_PROGRESS)
            observeCallendarRestoration()
            val jsonPath = currentItem.backupFileList.first()
            val unzippedFilePaths = CommonUtils.unzip(jsonPath, "${Constants.ROOT_PATH}/restore${File.separator}calendar")
            // Counts the parsed calendar entries across all extracted files. The status below
            // depends on this total.
            var calendarCount = 0;
            unzippedFilePaths.forEach {
                if (it.endsWith("count.txt")){
                    var fileContents = ""
                    BufferedReader(InputStreamReader(FileInputStream(File(it)), Charsets.UTF_8))
                        .use {
                            fileContents = it.readText()
                        }
                    val count = fileContents.toInt()
                    if (count > 0) currentItem.count = count
                }
                else {
                    val calendarJsons = CommonUtils.parseGoogleJsonFile(File(it))

                    calendarCount+=calendarJsons.length()

                    CalendarManager.restoreCalendars(applicationContext, calendarJsons)
                }
            }

            // As with messages, zero restored entries marks the item FAIL, even if the unzip
            // itself worked.
            if (calendarCount > 0){
                listRestoreItem[index].status = ImportItemStatus.SUCCESS
            } else {
                listRestoreItem[index].status = ImportItemStatus.FAIL
            }



            Timber.d("import item: ${currentItem.itemName} ----")
            scope.launch(Dispatchers.Main){
                onCalendarRestored()
            }

        }
        BNRType.TYPE_PHOTO.value -> {
            Timber.d("import item: ${currentItem.itemName} ++++")
            publishRestorationInfo(index, listRestoreItem.size, percentComplete.toInt(), currentItem.itemName, currentItem.type, "", RestorationStatus.IN_PROGRESS)
            // The spread operator passes every path in the backup file list as a separate vararg
            // argument. Nothing is unzipped for media.
            MultimediaManager.refreshMediaResource(applicationContext, *currentItem.backupFileList.toTypedArray())
            listRestoreItem[index].status = ImportItemStatus.SUCCESS
            scope.launch(Dispatchers.Main){
                onPhotoRestored()
            }
        }
        BNRType.TYPE_VIDEO.value -> {
            Timber.d("import item: ${currentItem.itemName} ++++")
            publishRestorationInfo(index, listRestoreItem.size, percentComplete.toInt(), currentItem.itemName, currentItem.type, "", RestorationStatus.IN_PROGRESS)
            MultimediaManager.refreshMediaResource(applicationContext, *currentItem.backupFileList.toTypedArray())
            listRestoreItem[index].status = ImportItemStatus.SUCCESS
            scope.launch(Dispatchers.Main){
                onVideoRestored()
            }
        }
        BNRType.TYPE_MUSIC.value -> {
            Timber.d("import item: ${currentItem.itemName} ++++")
            publishRestorationInfo(index, listRestoreItem.size, percentComplete.toInt(), currentItem.itemName, currentItem.type, "", RestorationStatus.IN_PROGRESS)
            MultimediaManager.refreshMediaResource(applicationContext, *currentItem.backupFileList.toTypedArray())
            listRestoreItem[index].status = ImportItemStatus.SUCCESS
            scope.launch(Dispatchers.Main){
                onMusicRestored()
            }
        }
        BNRType.TYPE_VOICE.value -> {
            Timber.d("import item: ${currentItem.itemName} ++++")
            publishRestorationInfo(index, listRestoreItem.size, percentComplete.toInt(), currentItem.itemName, currentItem.type, "", RestorationStatus.IN_PROGRESS)
            // Unlike the media branches, this passes the paths as an array together with the
            // item's `extraData`.
            MultimediaManager.updateSoundResource(applicationContext, currentItem.backupFileList.toTypedArray(), currentItem.extraData)
            listRestoreItem[index].status = ImportItemStatus.SUCCESS
            scope.launch(Dispatchers.Main){
                onVoiceRestored()
            }
        }
        BNRType.TYPE_DOCUMENT.value -> {
            Timber.d("import item: ${currentItem.itemName} ++++")
            publishRestorationInfo(index, listRestoreItem.size, percentComplete.toInt(), currentItem.itemName, currentItem.type, "", RestorationStatus.IN_PROGRESS)
            // Documents take the same vararg form as media: every backup path, with no unzip.
            DocumentManager.refreshDocuments(applicationContext, *currentItem.backupFileList.toTypedArray())
            listRestoreItem[index].status = ImportItemStatus.SUCCESS
            scope.launch(Dispatchers.Main){
                onDocumentRestored()
            }
        }
        BNRType.TYPE_APPLICATION.value -> {
            Timber.d("import item: ${currentItem.itemName} ++++")
            // Progress is published once for each APK that is actually installed, not once for the
            // whole item, so the bar advances inside this item's share.
            currentItem.backupFileList.forEach { data ->
                val currentPercent = percentComplete +
                        currentItem.backupFileList.indexOf(data).toDouble() / currentItem.backupFileList.size.toDouble() * 100 * percentPerItem / 100

                // Derives the package name from the file name. For example,
                // `/sdcard/x/com.example.app.apk` becomes `com.example.app.apk`, then
                // `com.example.app`. A file name with no dot stays whole.
                val packageName = data.substringAfterLast("/").substringBeforeLast(".")
                // Installs only when the package is absent and the APK file exists. Otherwise the
                // file is skipped with a log line and no failure is recorded.
                if (!ApplicationManager.isAppInstalled(applicationContext, packageName) && File(data).exists()){
                    val appName = ApplicationManager.getAppNameFromApk(applicationContext, File(data))
                    // The percent is `percentComplete + i / n * percentPerItem`, where `i` is the
                    // APK's position and `n` is the number of APKs. For example, with 40, the
                    // second of 4 APKs and `percentPerItem` 20, this gives 40 + 0.25 * 100 * 20 /
                    // 100 = 45.
                    publishRestorationInfo(index, listRestoreItem.size, currentPercent.toInt(), currentItem.itemName, currentItem.type, appName.toString(), RestorationStatus.IN_PROGRESS)
                    ApplicationManager.install(applicationContext, packageName, File(data))
                } else {
                    Timber.d("${packageName} was already installed or file ${data} doesn't exitst")
                }
            }
            // Set after the loop whatever the result of each install, including when every APK was
            // skipped.
            listRestoreItem[index].status = ImportItemStatus.SUCCESS
            scope.launch(Dispatchers.Main){
                onApplicationRestored()
            }
        }
        BNRType.TYPE_SETTING.value -> {
            Timber.d("import item: ${currentItem.itemName} ++++")
            publishRestorationInfo(index, listRestoreItem.size, percentComplete.toInt(), currentItem.itemName, currentItem.type, "", RestorationStatus.IN_PROGRESS)
            // Settings read the first backup file as it is, with no unzip and no count file. An
            // empty list makes `first()` throw.
            val backupFilePath = currentItem.backupFileList.first()
            SettingManager.restoreAllSetting(applicationContext, backupFilePath)
            listRestoreItem[index].status = ImportItemStatus.SUCCESS
            scope.launch(Dispatchers.Main){
                onSettingRestored()
            }
        }
    }
}
