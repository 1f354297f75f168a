/*
 * Dagger factory that builds a new PlacesInventoryItemsImpl on each get() call, taking the DAO
 * from its provider at that moment.
 */
package app.places.local

import dagger.internal.Factory
import javax.inject.Provider

class PlacesInventoryItemsImplFactory(daoProvider: Provider<PlacesInventoryItemDao>) : Factory<PlacesInventoryItemsImpl> {
    private val daoProvider: Provider<PlacesInventoryItemDao> = daoProvider
    override fun get(): PlacesInventoryItemsImpl = PlacesInventoryItemsImpl(dao = daoProvider.get())
}
