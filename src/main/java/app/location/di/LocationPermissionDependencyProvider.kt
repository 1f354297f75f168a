/*
 * Supplies Dagger with an InventoryNotesApi by fetching the AppComponent from the injected
 * provider on each get(), looking the API up by class, and rejecting a null result.
 */
package app.location.di

import dagger.internal.Factory
import javax.inject.Provider
import notesapi.InventoryNotesApi
import core.AppComponent

class LocationPermissionDependencyProvider(
    private val provider: Provider<AppComponent>
) : Factory<InventoryNotesApi> {
    override fun get(): InventoryNotesApi {
        val component = provider.get()
        val api = component.getApi(InventoryNotesApi::class.java)
        dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method")
        return api
    }
}
