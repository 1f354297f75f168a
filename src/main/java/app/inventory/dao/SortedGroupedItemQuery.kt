/*
 * Builds the SQL that lists item groups, keyed by model number, manufacturer id and the chosen
 * grouping's id. Each group reports a count, comma-joined item ids, kit ids, kit numbers and kit
 * names, and an alertCount. Filters apply before grouping. Groups are then sorted by the grouping
 * name, if there is one, and then by the chosen ordering.
 */
package app.inventory.dao

import onekey.data.GroupingType
import onekey.data.InventoryFilterOptions
import onekey.data.OrderingType

/**
 * [InventoryQuery] for selecting groups, i.e., items with the same model number, of inventory items matching [InventoryQueryBase.baseFilters].
 */
class SortedGroupedItemQuery(
  filterOptions: InventoryFilterOptions
) : InventoryQueryBase(filterOptions) {
  override fun buildQuery(): String {
    val parts = mutableListOf(
      // Base columns
      """SELECT InventoryItem.itemId, InventoryItem.imageUrl, InventoryItem.barcodeId, InventoryItem.serialNumber, InventoryItem.itemDescription, InventoryItem.productId,
InventoryItem.modelNumber, COUNT(InventoryItem.modelNumber) AS count,
GROUP_CONCAT(InventoryItem.itemId) AS itemIdsAsString, GROUP_CONCAT(InventoryItem.kitId) AS kitIdsAsString,
GROUP_CONCAT(Kit.kit_kitNumber) AS kitNumberAsString, GROUP_CONCAT(Kit.kit_name) AS kitNamesAsString,
Kit.kit_kitNumber, Kit.kit_name, InventoryItem.kitId""".trimIndent()
    )

    // Alert count
    baseFilters.let { filters ->
      val alertCountSubQueryFilter = joinFilters(filters)?.replace("InventoryItem.", "II.") ?: ""
      // The alert subquery reuses the base filters on an aliased inner InventoryItem, since text
      // replacement turns InventoryItem. into II., and ties it to the outer group's model number.
      // When filters are present, the code treats their joined text as already opening the WHERE,
      // so the link is added with AND. Otherwise the link opens the WHERE itself.
      val alertCountLinkFilter = if (filters.isNotEmpty()) " AND II.modelNumber = InventoryItem.modelNumber"
      else "WHERE II.modelNumber = InventoryItem.modelNumber"

      parts.add(
        """, (SELECT COUNT(*) FROM InventoryItemNotification
    WHERE InventoryItemNotification.acknowledgedOn IS null AND InventoryItemNotification.userItemId IN (
    SELECT II.itemId FROM InventoryItem AS II %s %s
    )) AS alertCount""".format(alertCountSubQueryFilter, alertCountLinkFilter)
      )
    }
    joinAlertFilters(alertFilters)?.let(parts::add)

    parts.add(
      """FROM InventoryItem LEFT JOIN InventoryItemInstance ON
InventoryItemInstance.itemInstance_serialNumber = InventoryItem.serialNumber
LEFT JOIN Tls ON Tls.useritemId = InventoryItem.itemId
LEFT JOIN Kit ON InventoryItem.kitId = kit.kit_id""".trimIndent()
    )
    joinItemFilters(itemFilters)?.let(parts::add)
    joinFilters(baseFilters)?.let(parts::add)
    // Manufacturer grouping and any other value fall back to grouping by model number and
    // manufacturer id only.
    parts.add(
      when (filterOptions.groupBy) {
        GroupingType.CATEGORY ->
          "GROUP BY InventoryItem.modelNumber, Manufacturer.manufacturer_manufacturerId, Category.category_categoryId"
        GroupingType.DIVISION ->
          "GROUP BY InventoryItem.modelNumber, Manufacturer.manufacturer_manufacturerId, Division.division_divisionId"
        GroupingType.MANUFACTURER ->
          "GROUP BY InventoryItem.modelNumber, Manufacturer.manufacturer_manufacturerId"
        GroupingType.PERSON ->
          "GROUP BY InventoryItem.modelNumber, Manufacturer.manufacturer_manufacturerId, Person.person_personId"
        GroupingType.PLACE ->
          "GROUP BY  InventoryItem.modelNumber, Manufacturer.manufacturer_manufacturerId, Place.place_placeId"
        else -> "GROUP BY InventoryItem.modelNumber, Manufacturer.manufacturer_manufacturerId"
      }
    )
    // This when has no else branch, so it must list every OrderingType value for the expression to
    // compile.
    val order = when (filterOptions.orderBy) {
      OrderingType.TOOL_NUMBER -> "InventoryItem.toolNumber, InventoryItem.modelNumber, InventoryItem.itemDescription"
      OrderingType.MODEL_NUMBER -> "InventoryItem.modelNumber, InventoryItem.toolNumber, InventoryItem.itemDescription"
      OrderingType.ITEM_DESCRIPTION -> "InventoryItem.itemDescription, InventoryItem.modelNumber, InventoryItem.toolNumber"
    }
    // Each name carries a trailing comma so it can sit before the order columns. For example,
    // PLACE with MODEL_NUMBER gives ORDER BY LOWER(Place.place_placeName),
    // InventoryItem.modelNumber, InventoryItem.toolNumber, InventoryItem.itemDescription.
    val groupOrder = when (filterOptions.groupBy) {
      GroupingType.CATEGORY -> "LOWER(Category.category_categoryName),"
      GroupingType.DIVISION -> "LOWER(Division.division_divisionName),"
      GroupingType.MANUFACTURER -> "LOWER(Manufacturer.manufacturer_manufacturerName),"
      GroupingType.PERSON -> "LOWER(Person.person_personName),"
      GroupingType.PLACE -> "LOWER(Place.place_placeName),"
      else -> ""
    }

    parts.add("ORDER BY %s %s".format(groupOrder, order))
    return parts.joinToString(" ")
  }
}
