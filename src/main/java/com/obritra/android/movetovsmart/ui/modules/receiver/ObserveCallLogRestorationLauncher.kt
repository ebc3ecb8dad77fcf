/*
 * Invoked on a caller's CoroutineScope, this launcher starts dequeueAndRestore in a child
 * coroutine and returns without awaiting it.
 */
package com.obritra.android.movetovsmart.ui.modules.receiver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ObserveCallLogRestorationLauncher(private val scope: ObserveCallLogRestorationScope) {
    suspend operator fun CoroutineScope.invoke() {
        // Dispatchers.Main runs the restore call on the main thread.
        launch(Dispatchers.Main) {
            scope.service.dequeueAndRestore()
        }
    }
}
