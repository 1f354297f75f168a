/*
 * Dagger factory producing a PlacesNavigator; its provider lambda builds a new
 * TransferDuplicateItemsScreenFactory each time get is called.
 */
package app.places

import dagger.internal.Factory
import javax.inject.Provider
import pelviza.TransferDuplicateItemsScreen
import pelviza.TransferDuplicateItemsScreenFactory

class PlacesComponentProvider : Factory<PlacesNavigator> {

    private val componentProvider: Provider<TransferDuplicateItemsScreen.Factory> =
        Provider { TransferDuplicateItemsScreenFactory() }

    override fun get(): PlacesNavigator =
        PlacesNavigator(componentProvider.get())
}
