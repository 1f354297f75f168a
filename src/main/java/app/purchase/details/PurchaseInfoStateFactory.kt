package app.purchase.details

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationFragment
import app.results.Results

class PurchaseInfoStateFactory(
  coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
  private val results: L9.a_2<Results>,
) : dagger.internal.Factory<PurchaseInformationFragment> {
    /**
     * No cast here, so the scope factory must already be assignable to L9.a_2<K9.o_2>.
     */
    private val coroutineScope: L9.a_2<K9.o_2> = coroutineScope

    /**
     * Both dependencies are resolved on every call, and a new fragment is built each time.
     */
    override fun get(): PurchaseInformationFragment {
        val coroutineScope = this.coroutineScope.get()
        val results = this.results.get()
        return PurchaseInformationFragment(
            appSettingsStore = coroutineScope,
            results = results,
        )
    }
}
