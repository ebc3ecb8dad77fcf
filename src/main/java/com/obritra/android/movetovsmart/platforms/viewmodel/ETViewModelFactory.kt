/*
 * Supplies ViewModel instances to ViewModelProvider from an injected map that links each ViewModel
 * class to a Provider. It looks for an exact class key first. If there is none, it takes the first
 * key whose class is a subtype of the requested one. It then asks that Provider for its object.
 */
package com.obritra.android.movetovsmart.platforms.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ETViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    /**
     * If there is no exact key and several subtypes qualify, the map's iteration order decides
     * which provider is used. For example, asking for a base class returns the first matching
     * subclass the loop reaches.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) throw IllegalArgumentException("Unknown model class: $modelClass")
        return try {
            @Suppress("UNCHECKED_CAST")
            creator.get() as T
        } catch (e: Exception) {
            // Any exception from the provider is rethrown wrapped in a RuntimeException, so
            // callers only see unchecked failures.
            throw RuntimeException(e)
        }
    }
}
