/*
 * Factory that creates a LocationHistoryApi from the component the provider returns, reading the
 * component anew on each get() call.
 */
package app.injection

import app.support.AppComponent2
import app.support.Factory
import app.support.Provider
import app.support.ProvisionChecks
import location.history.api.LocationHistoryApi

class ComponentProvider(private val provider: Provider<AppComponent2>) :
    Factory<LocationHistoryApi> {
    override fun get(): LocationHistoryApi {
        val api = provider.get().create(LocationHistoryApi::class.java)
        // A null result fails here rather than reaching callers.
        ProvisionChecks.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method")
        return api
    }
}
