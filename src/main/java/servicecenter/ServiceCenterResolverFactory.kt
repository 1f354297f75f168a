package servicecenter

import dagger.internal.Factory
import L9.a_2
import app.core.AppVersion
import com.ralvalia.onekey.core.di.modules.ApplicationTypeModule_Companion_ProvideAppVersionFactory

internal class ServiceCenterResolverFactory(
    flagsFactory: ApplicationTypeModule_Companion_ProvideAppVersionFactory
) :
    Factory<ServiceCenterResolver> {
    private val sourceProvider: a_2<ServiceCenterConfig> = ServiceCenterConfigFactory.instance
    private val flagsProvider: a_2<AppVersion> = flagsFactory
    /**
     * Each get() builds a new resolver from the config and app version provided at that moment.
     */
    override fun get() = ServiceCenterResolver(sourceProvider.get(), flagsProvider.get())
}
