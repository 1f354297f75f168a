/*
 * Dagger factory that builds a new PurchaseFragment on each get(), pulling the results registry
 * and view-model factory creator from their providers.
 */
package addflow.purchaseinfo

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

class PurchaseFragmentProvider(
    private val resultsProvider: Provider<Results>,
    private val factoryProvider: Provider<PurchaseInfoViewModel.ViewModelFactoryCreator>
) : Factory<PurchaseFragment> {

    override fun get(): PurchaseFragment =
        PurchaseFragment(resultsProvider.get(), factoryProvider.get())
}
