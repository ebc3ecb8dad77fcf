/*
 * Pairs each Nearby payload transfer state with a fixed integer value.
 */
package com.obritra.android.movetovsmart.utils

enum class NearbyPayloadState(val value: Int) {
    STARTED(0),
    IN_PROGRESS(1),
    SUCCESS(2),
    FAILURE(3),
    CANCELED(4)
}
