/*
 * Calling this step suspends until the scope's service finishes dequeueAndRestore.
 */
package com.obritra.android.movetovsmart.ui.modules.receiver

internal class DequeueAndRestoreStep9(private val scope: DequeueAndRestoreScope) {
    suspend operator fun invoke() {
        scope.service.dequeueAndRestore()
    }
}
