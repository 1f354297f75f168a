/*
 * Creates ViewModels by looking up the requested class in an injected map of providers and
 * returning what that provider yields.
 */
package com.ralvalia.onekey.core.factory

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>,
            @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup uses the exact class, so an unregistered class, including a subclass of a
        // registered one, throws IllegalArgumentException.
        val creator = requireNotNull(creators[modelClass])
        return creator.get() as T
    }
}
