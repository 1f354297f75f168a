/*
 * Builds the SQL that lists the items of one group, identified by the model number, the
 * manufacturer name and, for some groupings, one more name taken from summary. Each row carries
 * item and kit columns plus an alertCount of that item's unacknowledged notifications. buildQuery
 * appends alert-filter text, the joins, the item filters and then the conditions from
 * buildGroupFilters. Subclasses reuse buildGroupFilters so they stay on the same rows.
 */
package app.inventory.dao

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import onekey.data.GroupingType
import onekey.data.InventoryFilterOptions
import onekey.inventory.data.InventoryItemGroupSummary

/**
 * Base [InventoryQuery] for select grouped items of which the model number matches [InventoryQueryBase.baseFilters].
 */
open class GroupItemQuery(
  val summary: InventoryItemGroupSummary,
  filterOptions: InventoryFilterOptions
) : InventoryQueryBase(filterOptions) {
  override fun buildQuery(): String {
    val parts = mutableListOf(
      """SELECT InventoryItem.itemId, InventoryItem.imageUrl, InventoryItem.itemDescription, InventoryItem.modelNumber,
    InventoryItem.serialNumber,  InventoryItem.toolNumber, InventoryItem.barcodeId, Kit.kit_kitNumber, Kit.kit_name, InventoryItem.kitId """.trimIndent()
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

  /**
   * Starts from baseFilters and always adds the model number and manufacturer name conditions,
   * with each value passed through w4_2.q before it is placed between quotes.
   */
  fun buildGroupFilters(): ArrayList<String> {
    val filters = baseFilters
    filters.add("InventoryItem.modelNumber = '%s'".format(w4_2.q(summary.modelNumber)))
    filters.add("Manufacturer.manufacturer_manufacturerName = '%s'".format(w4_2.q(summary.manufacturerName)))
    // Only place, person, division and category groupings add a third condition; any other
    // grouping, manufacturer included, adds nothing more because the manufacturer name is already
    // matched above.
    when (filterOptions.groupBy) {
      GroupingType.PLACE -> filters.add("Place.place_placeName = '%s'".format(w4_2.q(summary.placeName)))
      GroupingType.PERSON -> filters.add("Person.person_personName = '%s'".format(w4_2.q(summary.personName)))
      GroupingType.DIVISION -> filters.add("Division.division_divisionName = '%s'".format(w4_2.q(summary.divisionName)))
      GroupingType.CATEGORY ->  filters.add("Category.category_categoryName = '%s'".format(w4_2.q(summary.categoryName)))
      else -> { /* Do nothing */ }
    }
    return filters
  }
}
