package sync

/**
 * Loads an item of the inventory for the item detail, under the name that its view model gives the
 * loader: [refresh] ends in the item with the count of its pending changes ([items.ItemWithCount]).
 */
interface AppVersion {
    suspend fun refresh(itemId: Int): SyncResult<*>
}
