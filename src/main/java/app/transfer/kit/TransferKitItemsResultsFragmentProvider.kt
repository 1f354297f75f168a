/*
 * Dagger factory that returns a new fragment per get call, each built with the Results the
 * provider supplies then.
 */
package app.transfer.kit

import dagger.internal.Factory
import javax.inject.Provider

import app.results.Results

class TransferKitItemsResultsFragmentProvider(
    private val resultsProvider: Provider<Results>,
) : Factory<TransferKitItemsFragment> {

    override fun get(): TransferKitItemsFragment {
        return TransferKitItemsFragment(resultsProvider.get())
    }
}
