/*
 * Builds a screen for one product by taking a new KitItemsScreen from KitItemsScreenProvider and
 * attaching the product as its arguments.
 */
package kititems

import androidx.core.os.bundleOf
import onekey.addflow.data.ProductSummary

class KitItemsScreenFactoryImpl : KitItemsScreen.KitItemsScreenCreator {

    private val provider = KitItemsScreenProvider

    override fun create(product: ProductSummary): KitItemsScreen {
        // The "ProductSummary" key matches the one KitItemsViewModelFactory reads from
        // SavedStateHandle.
        val bundle = bundleOf(
            "ProductSummary" to product,
        )
        return provider.get().apply {
            arguments = bundle
        }
    }

}
