/*
 * Shared request codes, intent extra keys and size limits used across the app's screens.
 */
package com.obritra.android.movetovsmart.base

const val MANUAL_PERMISSION_IN_SETTING = 1004
const val MANUAL_WIFI_IN_SETTING = 1005
/**
 * Keys for passing values between screens; only the first key lacks the _id suffix.
 */
const val EXTRA = "extra"
const val EXTRA_TWO = "extra2_id"
const val EXTRA_THREE = "extra3_id"
const val EXTRA_FOUR = "extra4_id"
const val EXTRA_FIVE = "extra5_id"
const val EXTRA_SIX = "extra6_id"
const val EXTRA_SEVEN = "extra7_id"
const val EXTRA_EIGHT = "extra8_id"

const val YES_NO_EXTRA = "yes_no_extra"
const val REVIEW_EXTRA = "review_extra"

const val LOCATION_ENABLE_REQUEST_CODE = 1003
/**
 * 100 * 1024 * 1024 is 104,857,600 bytes; it is computed as an Int, which it fits, and then
 * widened to Long.
 */
const val SPACE_100_MB = (100 * 1024 * 1024).toLong()
const val SCHEME_URL = "scheme_url"
const val LAUNCH_BY_WIZARD = "launch_by_wizard"

const val ANDROID_11_ALLFILE_PERMISSION = 1006

const val CAMERA_ENABLE_REQUEST_CODE = 1003
const val OVERALL_PERMISSION_REQUEST_CODE = 1002
const val FINISH_REQUEST_CODE = 1001
const val PIMS_ITEM_PER_CHUNK = 10000
