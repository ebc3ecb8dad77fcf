package com.obritra.android.movetovsmart.ui.modules.receiver

internal class DequeueAndRestoreStep9(private val scope: DequeueAndRestoreScope) {
    /**
     * Subclassing keeps the generic type at runtime so Gson can read it.
     */
    suspend operator fun invoke() {
        scope.service.dequeueAndRestore()
    }
}
