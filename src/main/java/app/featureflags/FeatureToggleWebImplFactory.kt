/*
 * Builds FeatureToggleWebImpl for Dagger by taking one value from each of five providers. Four of
 * the constructor arguments are concrete generated or app factories, and three of those are cast
 * to the Provider types the constructor needs.
 */
package app.featureflags

import coroutines.ToolCoroutineScope
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider
import location.LocationSettings
import app.permissions.PermissionCheckerFactory
import preferences.PreferenceStore
import app.prefs.SharedPreferencesStoreProvider

/**
 * Factory for creating instances of [FeatureToggleWebImpl].
 * This factory uses Dagger's [Factory] pattern for dependency injection.
 */
class FeatureToggleWebImplFactory(
    private val featureToggleWebServiceProvider: Provider<FeatureToggleWebService>,
    preferencesProvider: SharedPreferencesStoreProvider,
    locationSettingsProvider: PermissionCheckerFactory,
    coroutineScopeProvider: CoroutineScopeModule_ProvideIOCoroutineScopeFactory,
    accessPolicyProvider: FeatureFlagsFactory
) : Factory<FeatureToggleWebImpl> {

    /**
     * The cast is checked at runtime only against Provider; the PreferenceStore type argument is
     * erased, so an object with the wrong value type would fail later, where that value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private val preferencesProvider: Provider<PreferenceStore> =
        preferencesProvider as Provider<PreferenceStore>
    @Suppress("UNCHECKED_CAST")
    private val locationSettingsProvider: Provider<LocationSettings> =
        locationSettingsProvider as Provider<LocationSettings>
    /**
     * No cast is needed because this factory is already assignable to Provider<ToolCoroutineScope>.
     */
    private val coroutineScopeProvider: Provider<ToolCoroutineScope> = coroutineScopeProvider
    @Suppress("UNCHECKED_CAST")
    private val accessPolicyProvider: Provider<FeatureFlags> =
        accessPolicyProvider as Provider<FeatureFlags>

    /**
     * Each call builds a new instance and calls get once on every provider; this factory keeps no
     * instance between calls.
     */
    override fun get(): FeatureToggleWebImpl = FeatureToggleWebImpl(
        featureToggleWebServiceProvider.get(),
        preferencesProvider.get(),
        locationSettingsProvider.get(),
        coroutineScopeProvider.get(),
        accessPolicyProvider.get()
    )
}
