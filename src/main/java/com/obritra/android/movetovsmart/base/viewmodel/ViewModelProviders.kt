/*
 * Builds a ViewModelProvider from the given owner's store and factory behind one of() call.
 */
package com.obritra.android.movetovsmart.base.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelProviders {
    fun of(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : ViewModelProvider {
        return ViewModelProvider(owner, factory)
    }
}
