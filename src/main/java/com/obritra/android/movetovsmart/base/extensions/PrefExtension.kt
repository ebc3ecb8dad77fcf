/*
 * Typed extension properties over ETSharedPreference, each tied to one fixed string key. Each
 * getter reads that key with a hard-coded default, and each setter writes through set under the
 * same key. Callers see plain Kotlin properties, so changing a key string orphans values already
 * stored under the old key.
 */
package com.obritra.android.movetovsmart.base.extensions

import com.obritra.android.movetovsmart.data.storage.ETSharedPreference

var ETSharedPreference.theme : Int
    get() = this.getInt("appTheme",1)
    set(value) = this.set("appTheme",value)

/**
 * Falls back to "en-US" both when the key is absent and when getString yields null, so this getter
 * never returns null.
 */
var ETSharedPreference.languageTag : String
    get() = this.getString("app_language_tag", "en-US") ?: "en-US"
    set(value) = this.set("app_language_tag",value)

var ETSharedPreference.brightnessLevel : Int
    get() = this.getInt("brightnessLevel", 127)
    set(value) = this.set("brightnessLevel",value)

/**
 * Stored under "launchInSetting", not under a key matching the property name, so any code reading
 * that key directly shares this flag.
 */
var ETSharedPreference.launchByWizard : Boolean
    get() = this.getBoolean("launchInSetting",false)
    set(value) = this.set("launchInSetting",value)

var ETSharedPreference.alreadyLaunched : Boolean
    get() = this.getBoolean("alreadyLaunched",false)
    set(value) = this.set("alreadyLaunched",value)

var ETSharedPreference.killUiInWizard : Boolean
    get() = this.getBoolean("killUIInWizard",false)
    set(value) = this.set("killUIInWizard",value)

var ETSharedPreference.launchedByPC: Boolean
    get() = this.getBoolean("launchedByPC",false)
    set(value) = this.set("launchedByPC",value)

var ETSharedPreference.launchedByService: Boolean
    get() = this.getBoolean("launchedByService",false)
    set(value) = this.set("launchedByService",value)

var ETSharedPreference.isSender: Boolean
    get() = this.getBoolean("isSender",false)
    set(value) = this.set("isSender",value)

/**
 * orEmpty turns a null read into "", so an unset name and an empty one look the same.
 */
var ETSharedPreference.nearbyUserName: String
    get() = this.getString("nearbyUserName","").orEmpty()
    set(value) = this.set("nearbyUserName",value)

var ETSharedPreference.nearbyEndPoint: String
    get() = this.getString("nearbyEndPoint","").orEmpty()
    set(value) = this.set("nearbyEndPoint",value)

var ETSharedPreference.transferdSucceddOrPartial: Boolean
    get() = this.getBoolean("transferdSucceddOrPartial",false)
    set(value) = this.set("transferdSucceddOrPartial",value)

var ETSharedPreference.isFirstLaunch: Boolean
    get() = this.getBoolean("isFirstLaunch",false)
    set(value) = this.set("isFirstLaunch",value)

var ETSharedPreference.deviceBnRStatus: Int
    get() = this.getInt("deviceBnRStatus",0)
    set(value) = this.set("deviceBnRStatus",value)

var ETSharedPreference.restoreResult: Int
    get() = this.getInt("restoreResult",0)
    set(value) = this.set("restoreResult",value)
