package app.inventory.grouplist

import dagger.internal.Factory
import L9.a_2
import app.results.Results

class TransferListFragmentProvider(
    val resultsProvider: a_2<Results>,
) : Factory<TransferListFragment> {
    /**
     * Each call builds a new fragment with no arguments attached.
     */
    override fun get(): TransferListFragment {
        return TransferListFragment(resultsProvider.get())
    }
}
