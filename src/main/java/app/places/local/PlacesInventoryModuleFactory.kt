/*
 * Dagger factory for PlacesInventoryModule. Each get() asks all four providers for an instance and
 * passes them to a new module as database, store, helper and ioScope. The providers are only held,
 * so nothing is fetched until get() runs.
 */
package app.places.local

import dagger.internal.Factory
import javax.inject.Provider

class PlacesInventoryModuleFactory(
    databaseProvider: Provider<PlaceApi>, 
    storeProvider: Provider<PlacesApi>, 
    helperProvider: Provider<PlaceDao>, 
    ioScopeProvider: Provider<ToolCoroutineScope>
) : Factory<PlacesInventoryModule> {
    private val databaseProvider: Provider<PlaceApi> = databaseProvider
    private val storeProvider: Provider<PlacesApi> = storeProvider
    private val helperProvider: Provider<PlaceDao> = helperProvider
    private val ioScopeProvider: Provider<ToolCoroutineScope> = ioScopeProvider

    override fun get(): PlacesInventoryModule = PlacesInventoryModule(database = databaseProvider.get(), store = storeProvider.get(), helper = helperProvider.get(), ioScope = ioScopeProvider.get())
}
