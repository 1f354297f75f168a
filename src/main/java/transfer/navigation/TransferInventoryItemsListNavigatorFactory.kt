/*
 * Builds a TransferInventoryItemsListNavigator for dependency injection. Both dependencies are
 * read from their providers on every get() call, so each call returns a new navigator.
 */
package transfer.navigation

import dagger.internal.Factory
import javax.inject.Provider
import onekey.places.transfer.cart.TransferCartFragment
import results.ResultsDialog
import results.ResultsDialogFactoryProvider

class TransferInventoryItemsListNavigatorFactory(
    navigationProvider: ResultsDialogFactoryProvider,
    private val cartNavigatorProvider: Provider<TransferCartFragment.TransferCartFragmentFactory>
) : Factory<TransferInventoryItemsListNavigator> {

    /**
     * The constructor argument is kept only as a Provider of ResultsDialog.Factory, which is its
     * supertype here.
     */
    private val navigationProvider: Provider<ResultsDialog.Factory> = navigationProvider

    override fun get(): TransferInventoryItemsListNavigator {
        return TransferInventoryItemsListNavigator(
            navigationProvider.get(),
            cartNavigatorProvider.get()
        )
    }

}
