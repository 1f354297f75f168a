/*
 * Turns a product list and a selection callback into a LazyColumn content builder that adds one
 * card per product.
 */
package app.nortalia

import androidx.compose.foundation.lazy.LazyListScope
import onekey.addflow.data.ProductSummary

/** Wraps the product list builder for LazyColumn's scope. */
internal class ProductListContent(
    val onItemClick: (ProductSummary) -> Unit,
    val items: List<ProductSummary>
) : (LazyListScope) -> Unit {
    /**
     * Wraps onItemClick in ProductSummaryConsumer before passing it to addProductItems.
     */
    override fun invoke(lazyColumn: LazyListScope) =
        lazyColumn.addProductItems(items, ProductSummaryConsumer(onItemClick))
}
