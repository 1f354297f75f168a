package app.featureflags

import javax.inject.Provider
import app.core.AppVersion
import app.coroutines.ToolCoroutineScope
import app.preferences.PreferenceStore
import com.ralvalia.onekey.core.di.modules.ApplicationTypeModule_Companion_ProvideAppVersionFactory
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import dagger.internal.Factory

/**
 * Each call to get() builds a new FeatureFlagStore from the three providers. This factory does not
 * cache the instance itself.
 */
class FeatureFlagStoreFactory(
    private val storeProvider: Provider<PreferenceStore>,
    appVersionProvider: ApplicationTypeModule_Companion_ProvideAppVersionFactory,
    coroutineScopeProvider: CoroutineScopeModule_ProvideIOCoroutineScopeFactory,
) : Factory<FeatureFlagStore> {
    /**
     * These assignments compile only because the module factories are Providers, which lets
     * get() call all three the same way.
     */
    private val appVersionProvider: Provider<AppVersion> = appVersionProvider
    private val coroutineScopeProvider: Provider<ToolCoroutineScope> = coroutineScopeProvider

    override fun get(): FeatureFlagStore {
        return FeatureFlagStore(storeProvider.get(), appVersionProvider.get(), coroutineScopeProvider.get())
    }
}

/** [FeatureFlagStoreFactory] under the name that the feature toggles give it. */
typealias FeatureFlagsFactory = FeatureFlagStoreFactory
