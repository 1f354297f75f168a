/*
 * Same fragment factory as PurchaseInfoStateFactory, but it takes both providers already typed and
 * keeps them as public properties.
 */
package app.purchase.details

import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationFragment
import app.results.Results

class PurchaseInfoStateProvider(
  val coroutineScope: javax.inject.Provider<scopes.ViewModelCoroutineScope>,
  val results: javax.inject.Provider<Results>
) : dagger.internal.Factory<PurchaseInformationFragment> {
  /**
   * Each call asks both providers anew and passes the scope as appSettingsStore.
   */
  override fun `get`(): PurchaseInformationFragment {
    val coroutineScope = this.coroutineScope.`get`()
    val results = this.results.`get`()
    return PurchaseInformationFragment(
        appSettingsStore = coroutineScope,
        results = results,
    )
  }
}
