package com.obritra.android.movetovsmart.platforms.timber

import timber.log.Timber

/**
 * Debug logs of the app. Services start their messages with their level's value ("%d ...");
 * messages without it are UI logs. Messages of a level below the planted one are dropped.
 */
class ETDebugTree(private val level: ETDebugLogLevel) : Timber.DebugTree() {

    enum class ETDebugLogLevel(val value: Int) {
        UI(0), BACKUP_SERVICE(1), RESTORE_SERVICE(2), NEARBY_CONNECTION(3)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val messageLevel = message.substringBefore(' ').toIntOrNull() ?: ETDebugLogLevel.UI.value
        if (messageLevel >= level.value) super.log(priority, tag, message, t)
    }
}
