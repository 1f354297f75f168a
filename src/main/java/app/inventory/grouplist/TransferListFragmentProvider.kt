/*
 * Dagger factory that builds a new TransferListFragment with Results from the injected provider on
 * each get call, without setting any arguments.
 */
package app.inventory.grouplist

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

class TransferListFragmentProvider(
    val resultsProvider: Provider<Results>,
) : Factory<TransferListFragment> {
    override fun get(): TransferListFragment {
        return TransferListFragment(resultsProvider.get())
    }
}
