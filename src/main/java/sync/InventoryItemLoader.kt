package sync

import items.ItemDetail
import items.ItemWithCount
import onekey.inventory.dao.InventoryItemDao

/**
 * Loads the item detail's item from the inventory: an item that the inventory doesn't hold fails.
 * The inventory keeps no changes that wait to be sent, so none are counted.
 */
class InventoryItemLoader(private val inventory: InventoryItemDao) : AppVersion {
    override suspend fun refresh(itemId: Int): SyncResult<*> {
        val record = inventory.loadItemById(itemId) ?: return SyncResult.Failure
        val item = ItemDetail(record.itemId, record.itemDescription, record.modelNumber, record.itemDescription, record.serialNumber)
        return SyncResult.Success(ItemWithCount(item, pendingCount = 0))
    }
}
