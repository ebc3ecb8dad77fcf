/*
 * Mutable notification fields with defaults: id zero, empty title and detail, progress zero.
 */
package com.obritra.android.movetovsmart.data.models

data class NotificationModel (var notificationId: Int = 0,
                              var title: String = "",
                              var detail: String = "",
                              var progress: Int = 0)
