/*
 * Holds the search text, chosen item ids and filter type together.
 */
package kits.changeitems

import onekey.kits.change.items.ChangeItemsFilterType

data class QueryParameters(
    val query: String,
    val selectedItems: Set<Int>,
    val filterType: ChangeItemsFilterType
)
