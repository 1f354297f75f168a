/*
 * Dagger factory for PurchaseInformationFragment that stores the scope factory as a typed provider
 * and, on each get(), fetches a scope and a Results instance and hands both to the fragment
 * constructor.
 */
package app.purchase.details

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationFragment
import app.results.Results

class PurchaseInfoStateFactory(
  coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
  private val results: javax.inject.Provider<Results>,
) : dagger.internal.Factory<PurchaseInformationFragment> {
    /**
     * No cast here, so the scope factory must already be assignable to javax.inject.Provider<scopes.ViewModelCoroutineScope>.
     */
    private val coroutineScope: javax.inject.Provider<scopes.ViewModelCoroutineScope> = coroutineScope

    override fun get(): PurchaseInformationFragment {
        val coroutineScope = this.coroutineScope.get()
        val results = this.results.get()
        // The coroutine scope is passed as the fragment's appSettingsStore argument.
        return PurchaseInformationFragment(
            appSettingsStore = coroutineScope,
            results = results,
        )
    }
}
