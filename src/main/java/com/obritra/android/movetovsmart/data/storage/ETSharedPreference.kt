/*
 * Wraps one private SharedPreferences file. Typed getters return the given default when the key is
 * absent, and operator setters allow prefs[key] = value.
 */
package com.obritra.android.movetovsmart.data.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, one SharedPreferences file; base/extensions/PrefExtension.kt names the keys.
 */
class ETSharedPreference(app: Application) {

    private val prefs: SharedPreferences =
        app.getSharedPreferences("et_preference", Context.MODE_PRIVATE)

    /**
     * Reading a key that was stored with a different type throws ClassCastException, so each key
     * must keep one type.
     */
    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)

    fun getString(key: String, default: String): String? = prefs.getString(key, default)

    /**
     * apply() changes the in-memory values at once and writes to disk in the background, so a
     * later get of the same key already sees the new value.
     */
    operator fun set(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    operator fun set(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    operator fun set(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    operator fun set(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
