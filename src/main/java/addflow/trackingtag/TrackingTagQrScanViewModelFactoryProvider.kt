/*
 * Dagger factory that assembles a TrackingTagQrScanViewModelFactory from generated factories and
 * providers. The resource and feature-flag factories are passed in and cast to the Provider types
 * the view-model factory expects, while the cipher and navigator come from the shared instance of
 * their providers rather than the constructor. Each get() builds a new factory, yet none of the
 * dependencies is resolved until a view model is created.
 */
package addflow.trackingtag

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import crypto.Cipher
import crypto.CipherProvider
import dagger.internal.Factory
import app.featureflags.FeatureFlagSource
import app.featureflags.FeatureFlagStoreFactory
import app.featureflags.FeatureFlags
import app.featureflags.FeatureToggleWebImplFactory
import navigation.ExternalNavigatorProvider
import app.results.Results
import tracking.TrackingTagService
import javax.inject.Provider

/**
 * The suppression covers the casts to parameterised Provider types in get(), which generic erasure
 * leaves unchecked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class TrackingTagQrScanViewModelFactoryProvider constructor(
    private val coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    private val resourceProvider: AppResourceProvider_Factory,
    private val trackingTagService: Provider<TrackingTagService>,
    private val results: Provider<Results>,
    private val featureToggleLocal: FeatureFlagStoreFactory,
    private val featureToggleWeb: FeatureToggleWebImplFactory
): Factory<TrackingTagQrScanViewModelFactory> {
    override fun get(): TrackingTagQrScanViewModelFactory =
        TrackingTagQrScanViewModelFactory(
            coroutineScope = coroutineScope,
            resourceProvider = resourceProvider as Provider<ResourceProvider>,
            trackingTagService = trackingTagService,
            securityContextCipher = CipherProvider.instance as Provider<Cipher>,
            navigation = ExternalNavigatorProvider.instance as Provider<UrlAwareNavigator>,
            results = results,
            featureToggleLocal = featureToggleLocal as Provider<FeatureFlags>,
            featureToggleWeb = featureToggleWeb as Provider<FeatureFlagSource>
        )
}
