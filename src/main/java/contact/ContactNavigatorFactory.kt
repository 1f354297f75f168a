/*
 * Builds a ContactNavigator for Dagger. Each get() takes a fresh value from both providers and
 * passes them to the constructor. The static create() puts the two providers in place.
 */
package contact

import dagger.internal.Factory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import util.RowUtils

class ContactNavigatorFactory(
    private val numberSourceProvider: javax.inject.Provider<RowUtils>,
    resourceProvider: AppResourceProvider_Factory
): Factory<Any> {
    /**
     * The resource factory is held as a Provider of ResourceProvider, so get() can read it the
     * same way as the number provider.
     */
    private val resourcesProvider = resourceProvider as javax.inject.Provider<ResourceProvider>
    override fun get(): Any {
        val numberSource = numberSourceProvider.get()
        val resources = resourcesProvider.get()
        return ContactNavigator(numberSource, resources)
    }

    companion object {
        @JvmStatic
        fun create(
            numberSourceProvider: javax.inject.Provider<RowUtils>,
            resourceProvider: AppResourceProvider_Factory
        ): ContactNavigatorFactory = ContactNavigatorFactory(numberSourceProvider, resourceProvider)
    }
}
