/*
 * Builds a single-value SQL count of InventoryItem.modelNumber over the joined item tables,
 * narrowed by item filters and then by base filters.
 */
package app.inventory.dao

import onekey.data.InventoryFilterOptions

/**
 * [InventoryQuery] for counting items of which the model number matches [InventoryQueryBase.baseFilters].
 */
class ItemCountQuery(filterOptions: InventoryFilterOptions) : InventoryQueryBase(filterOptions) {
  /**
   * COUNT on a column skips rows whose modelNumber is NULL, and this query adds no alert subquery
   * or alert filters.
   */
  override fun buildQuery(): String {
    val parts = mutableListOf(
      "SELECT COUNT(InventoryItem.modelNumber)",
      """FROM InventoryItem LEFT JOIN InventoryItemInstance ON
InventoryItemInstance.itemInstance_serialNumber = InventoryItem.serialNumber
LEFT JOIN Tls ON Tls.useritemId = InventoryItem.itemId
LEFT JOIN Kit ON InventoryItem.kitId = kit.kit_id""".trimIndent()
    )
    joinItemFilters(itemFilters)?.let(parts::add)
    joinFilters(baseFilters)?.let(parts::add)
    return parts.joinToString(" ")
  }
}
