package com.obritra.android.movetovsmart.base.extensions

import android.os.SystemClock
import android.view.View

/**
 * Runs block on a click, but not again for a click that comes within the interval of the last one
 * it ran for (a double tap opens one screen, not two).
 */
class OnSingleClickListener(private val block: () -> Unit) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return
        lastClickTime = now
        block()
    }

    companion object {
        private const val MIN_CLICK_INTERVAL = 600L
    }
}
