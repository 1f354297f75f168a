/*
 * Immutable state listing the summaries to show, empty until the view model posts them.
 */
package kititems

import onekey.addflow.data.ProductSummary

internal data class KitItemsViewState(
    val productSummaries: List<ProductSummary> = listOf()
)
