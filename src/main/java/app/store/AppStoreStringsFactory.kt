/*
 * Dagger factory that builds a new AppStoreStrings on each get call and reads the region and the
 * resource provider from its providers at that moment.
 */
package app.store

import app.core.AppVersion
import com.ralvalia.onekey.core.di.modules.ApplicationTypeModule_Companion_ProvideAppVersionFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider

class AppStoreStringsFactory(
    regionProvider: ApplicationTypeModule_Companion_ProvideAppVersionFactory,
    resourceProvider: AppResourceProvider_Factory
) : Factory<AppStoreStrings> {

    /**
     * The region factory is kept only as a Provider of AppVersion.
     */
    private val regionProvider: Provider<AppVersion> = regionProvider

    /**
     * The unchecked cast lets the concrete resource factory serve as a provider of the
     * ResourceProvider interface.
     */
    @Suppress("UNCHECKED_CAST")
    private val resourceProvider: Provider<ResourceProvider> =
        resourceProvider as Provider<ResourceProvider>

    override fun get(): AppStoreStrings = AppStoreStrings(
        region = regionProvider.get(),
        resourceProvider = resourceProvider.get()
    )
}
