/*
 * Builds the SQL for one item group as a row count, plus the same unacknowledged-notification
 * alertCount column, alert-filter text, joins, item filters and group conditions that
 * GroupItemQuery uses, so the count covers the rows that query would list.
 */
package app.inventory.dao

import onekey.data.InventoryFilterOptions
import onekey.inventory.data.InventoryItemGroupSummary

/**
 * [InventoryQuery] for counting grouped items of which the model number matches [InventoryQueryBase.baseFilters].
 */
class GroupItemAlertQuery(
  summary: InventoryItemGroupSummary,
  options: InventoryFilterOptions
) : GroupItemQuery(summary, options) {
  /**
   * Fragments are joined with single spaces, and the alert subquery text starts with a comma so it
   * follows COUNT(*) as a second result column.
   */
  override fun buildQuery(): String {
    val parts = mutableListOf(
      "SELECT COUNT(*) "
    )
    // Alert count
    parts.add(
      """, (SELECT COUNT(*) FROM InventoryItemNotification WHERE InventoryItemNotification.acknowledgedOn IS null
    AND InventoryItemNotification.userItemId = InventoryItem.itemId) AS alertCount""".trimIndent()
    )
    joinAlertFilters(alertFilters)?.let(parts::add)
    parts.add(
      """FROM InventoryItem LEFT JOIN InventoryItemInstance ON
InventoryItemInstance.itemInstance_serialNumber = InventoryItem.serialNumber
LEFT JOIN Tls ON Tls.useritemId = InventoryItem.itemId
LEFT JOIN Kit ON InventoryItem.kitId = kit.kit_id""".trimIndent()
    )
    joinItemFilters(itemFilters)?.let(parts::add)
    joinFilters(buildGroupFilters())?.let(parts::add)
    return parts.joinToString(" ")
  }

}
