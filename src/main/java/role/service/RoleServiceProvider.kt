package role.service

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import bratenor.BrateNorApi
import service.AppComponent2

class RoleServiceProvider(
    private val serviceProvider: Provider<AppComponent2>
) : Factory<BrateNorApi> {

    /**
     * Throws NullPointerException if getService returns null, so callers never receive a null
     * BrateNorApi.
     */
    override fun get(): BrateNorApi = Preconditions.checkNotNullFromProvides(
        serviceProvider.get()
            .getService(BrateNorApi::class.java)
    )
}
