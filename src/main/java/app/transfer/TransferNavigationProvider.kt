/*
 * Builds a TransferNavigation by calling get on each Provider again on every call, so each call
 * returns a new navigation object. The summary factory is not injected but is fixed to
 * FactoryProvider, and create only forwards its three providers to the constructor.
 */
package app.transfer

import app.di.Factory
import app.inject.Provider
import app.inventory.grouplist.TransferListFragment
import app.transfer.kit.TransferKitItemsFragment
import transfersummary.FactoryProvider
import transfersummary.TransferSummaryFragment
import onekey.places.transfer.transferscanner.TransferScannerFragment

class TransferNavigationProvider(
    val transferKitItemsFactory: Provider<TransferKitItemsFragment.TransferKitItemsFragmentFactory>,
    val transferListFactory: Provider<TransferListFragment.Factory>,
    val transferScannerFactory: Provider<TransferScannerFragment.Factory>
) : Factory<TransferNavigation> {

    /**
     * Typed as a Provider, FactoryProvider is resolved in get just like the injected providers,
     * but because it has no constructor parameter callers cannot replace it.
     */
    val transferSummaryFactory: Provider<TransferSummaryFragment.ParamsFactory> =
        FactoryProvider

    override fun get(): TransferNavigation =
        TransferNavigation(
            transferKitItemsFactory.get(),
            transferListFactory.get(),
            transferScannerFactory.get(),
            transferSummaryFactory.get()
        )

    companion object {
        fun create(
            transferKitItemsFactory: Provider<TransferKitItemsFragment.TransferKitItemsFragmentFactory>,
            transferListFactory: Provider<TransferListFragment.Factory>,
            transferScannerFactory: Provider<TransferScannerFragment.Factory>
        ): TransferNavigationProvider {
            return TransferNavigationProvider(
                transferKitItemsFactory,
                transferListFactory,
                transferScannerFactory
            )
        }
    }
}
