/*
 * Launches TransferKitItemsNavigator for the given summary in the search view model's scope,
 * without waiting for it.
 */
package app.nortalia

import kotlinx.coroutines.launch
import onekey.addflow.data.ProductSummary

class ProductSummaryLaunchLambda(private val screen: ProductSearchViewModel) : (ProductSummary) -> Unit {
  override fun invoke(summary: ProductSummary) {
    screen.coroutineScope.launch(
      block = TransferKitItemsNavigator(summary, screen),
    )
  }
}
