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
    private val clock : L9.a_2<DateProvider> = DateProviderImpl as L9.a_2<DateProvider>
    private val permissions : L9.a_2<FeatureFlags> = permissionsProvider as L9.a_2<FeatureFlags>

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
