package nearby.scan

import app.featureflags.FeatureFlags
import featureflags.FeatureFlags_Factory
import time.DateProvider
import time.DateProviderImpl

@Suppress("UNCHECKED_CAST")
class NearbyDeviceFilter_Factory (permissionsProvider: FeatureFlags_Factory): dagger.internal.Factory<NearbyDeviceFilter>{
    /**
     * The clock is always the shared DateProviderImpl object, cast without a check; only the
     * feature flags are injected.
     */
    private val clock : javax.inject.Provider<DateProvider> = DateProviderImpl as javax.inject.Provider<DateProvider>
    private val permissions : javax.inject.Provider<FeatureFlags> = permissionsProvider as javax.inject.Provider<FeatureFlags>

    /**
     * Each get builds a new filter.
     */
    override fun get(): NearbyDeviceFilter {
        return NearbyDeviceFilter(
            clock = clock.get(),
            permissions = permissions.get()
        )
    }

}
