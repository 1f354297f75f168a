/*
 * Creates a TransferInventoryItemsNavigator for dependency injection. The cart fragment factory is
 * fetched from its provider on each get() call, so every call returns a new navigator.
 */
package transfer.navigation

import dagger.internal.Factory
import javax.inject.Provider
import onekey.places.transfer.cart.TransferCartFactoryProvider
import onekey.places.transfer.cart.TransferCartFragment

class TransferInventoryItemsNavigatorFactory(
    cartNavigatorProvider: TransferCartFactoryProvider
) : Factory<TransferInventoryItemsNavigator> {

    /**
     * This compiles only because TransferCartFactoryProvider is a Provider of
     * TransferCartFragment.TransferCartFragmentFactory.
     */
    private val cartNavigatorProvider: Provider<TransferCartFragment.TransferCartFragmentFactory> = cartNavigatorProvider

    /**
     * Whether get() returns a shared factory or a fresh one is decided by the provider.
     */
    override fun get(): TransferInventoryItemsNavigator {
        return TransferInventoryItemsNavigator(
            cartNavigatorProvider.get()
        )
    }

}
