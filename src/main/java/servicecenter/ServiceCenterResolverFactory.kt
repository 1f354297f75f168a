/*
 * Dagger factory for ServiceCenterResolver: each get builds a resolver from a new
 * ServiceCenterConfig and the AppVersion that the given app-version factory provides.
 */
package servicecenter

import dagger.internal.Factory
import javax.inject.Provider
import app.core.AppVersion
import com.ralvalia.onekey.core.di.modules.ApplicationTypeModule_Companion_ProvideAppVersionFactory

internal class ServiceCenterResolverFactory(
    flagsFactory: ApplicationTypeModule_Companion_ProvideAppVersionFactory
) :
    Factory<ServiceCenterResolver> {
    /**
     * The config provider is the shared factory instance, not a constructor argument.
     */
    private val sourceProvider: Provider<ServiceCenterConfig> = ServiceCenterConfigFactory.instance
    private val flagsProvider: Provider<AppVersion> = flagsFactory
    override fun get() = ServiceCenterResolver(sourceProvider.get(), flagsProvider.get())
}
