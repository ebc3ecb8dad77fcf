/*
 * Lifecycle-bound observe wrappers: one drops null emissions, the other passes nullable values
 * straight through.
 */
package com.obritra.android.movetovsmart.base.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, observer: ((T) -> Unit)) {
    observe(owner, Observer {
        // Null values never reach observer.
        it?.let(observer::invoke)
    })
}

fun <T> LiveData<T>.observeNull(owner: LifecycleOwner, observer: ((T?) -> Unit)) {
    observe(owner, Observer {
        observer.invoke(it)
    })
}
