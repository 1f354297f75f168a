/*
 * Dagger factory for TransferScreenFactory that resolves all three fragment factories again on
 * every get call.
 */
package app.places.transfer

import dagger.internal.Factory
import javax.inject.Provider
import app.transfer.kit.TransferKitItemsFragment
import app.inventory.grouplist.TransferListFragment
import transfersummary.FactoryProvider
import transfersummary.TransferSummaryFragment

class TransferScreenFactoryProvider(
    private val kitItemsProvider: Provider<TransferKitItemsFragment.TransferKitItemsFragmentFactory>,
    private val transferListProvider: Provider<TransferListFragment.Factory>,
): Factory<TransferScreenFactory> {
    /**
     * Unlike the other two, the summary factory comes from the fixed FactoryProvider.instance
     * rather than a constructor argument, so it cannot be replaced through injection.
     */
    private val transferSummaryProvider: Provider<TransferSummaryFragment.ParamsFactory> =
        FactoryProvider.instance

    override fun get() = TransferScreenFactory(
        kitItemsProvider.get(),
        transferListProvider.get(),
        transferSummaryProvider.get()
    )
}
