/*
 * Shows the kit's child product summaries and turns a tap into navigation. onStart copies the
 * summaries from the product this view model was built for into state. A click launches a
 * coroutine that awaits the primary manufacturer and emits the add item effect with the product
 * and that manufacturer's id.
 */
package kititems

import coroutines.AppCoroutineScope
import kotlinx.coroutines.launch
import app.manufacturer.ManufacturerRepository
import mvi.MviViewModel
import onekey.addflow.data.ProductSummary
import onekey.addflow.kit.items.KitItemsNavigation

internal class KitItemsViewModel(
    coroutineScope: AppCoroutineScope,
    val navigation: KitItemsNavigation,
    private val manufacturers: ManufacturerRepository,
    private val productSummary: ProductSummary,
) : MviViewModel<KitItemsViewState>(
    coroutineScope,
    KitItemsViewState()
) {

    override fun onStart() {
        postState {
            copy(productSummaries = productSummary.productSummaries)
        }
    }

    fun onProductClicked(item: ProductSummary) {
        coroutineScope.launch {
            launchAddItem(item)
        }
    }

    internal suspend fun launchAddItem(product: ProductSummary) {
        // When the primary manufacturer comes back null, no effect is emitted and the tap does
        // nothing.
        manufacturers.getPrimary().await()?.let {
            effect(navigation.addItem(product, it.id))
        }
    }

}
