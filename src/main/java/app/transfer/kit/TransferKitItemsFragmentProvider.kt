/*
 * Dagger factory that builds a new fragment on each get, using the Results its provider supplies
 * at that moment.
 */
package app.transfer.kit

import dagger.internal.Factory
import javax.inject.Provider

import app.results.Results

class TransferKitItemsFragmentProvider(
    private val resultsProvider: Provider<Results>,
) : Factory<TransferKitItemsFragment> {

    override fun get(): TransferKitItemsFragment {
        return TransferKitItemsFragment(resultsProvider.get())
    }
}
