package inventorygroups

import onekey.inventory.data.InventoryItemGroupSummary

/** The ids of the items that the group holds (its concatenated ids), or its own item's id where it lists none. */
fun InventoryItemGroupSummary.itemIdsOf(): Set<Long> =
    itemIdsAsString?.split(",")?.mapNotNull { it.trim().toLongOrNull() }?.toSet() ?: setOf(itemId)
