package groupsummary

import inventorygroups.itemIdsOf
import onekey.inventory.data.InventoryItemGroupSummary

/** The ids of the items that the group holds ([itemIdsOf]). */
fun InventoryItemGroupSummary.getIdList(): Set<Long> = itemIdsOf()
