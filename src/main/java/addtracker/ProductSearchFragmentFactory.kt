/*
 * Creates a TrackingTagKitItemsFragment using a Results instance taken from the provider's
 * repositoryProvider, and passes the product summary and result key to it as arguments.
 */
package addtracker

import androidx.core.os.bundleOf
import onekey.addflow.data.ProductSummary
import onekey.addflow.selecttracker.TrackingTagProductSearchNavigation

class ProductSearchFragmentFactory(
    private val factory: ProductSearchFragmentProvider,
) : TrackingTagKitItemsFragment.Factory {
    override fun create(
        productSummary: ProductSummary,
        productSummaryResultKey: TrackingTagProductSearchNavigation.TrackingTagProductSearchResults.KitSerialNumber,
    ): TrackingTagKitItemsFragment = TrackingTagKitItemsFragment(factory.repositoryProvider.get()).apply {
        // bundleOf stores both values under fixed string keys and throws for any value a Bundle
        // cannot hold.
        arguments = bundleOf(
            "product_summary_param" to productSummary,
            "tracking_tag_kit_items_result_key_param" to productSummaryResultKey
        )
    }
}
