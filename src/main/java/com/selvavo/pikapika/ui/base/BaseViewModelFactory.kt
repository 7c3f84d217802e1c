/*
 * Creates view models from an injected map of classes to providers, matching the exact class first
 * and then any registered subtype.
 */
package com.selvavo.pikapika.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class BaseViewModelFactory @Inject constructor(
    private val viewModelsMap: Map<Class<out ViewModel?>?, @JvmSuppressWildcards Provider<ViewModel?>>): ViewModelProvider.Factory{

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var provider = viewModelsMap[modelClass]
        if (provider == null) {
            // Fall back to the first registered class that is a subtype of the requested one
            val entry: Map.Entry<Class<out ViewModel?>?, Provider<ViewModel?>>? = viewModelsMap.entries.firstOrNull {
                // A null key in the map makes this throw.
                modelClass.isAssignableFrom(it.key!!)
            }
            provider = entry?.value
        }
        if (provider == null) {
            // An unregistered class with no registered subtype ends here.
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            // Any failure inside the provider is rethrown wrapped in a RuntimeException.
            return provider.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
