package items

import androidx.paging.PagingSource
import app.inventory.dao.InventoryItemDetails

/** The inventory's items, as the change-items screen pages them and sets their kit. */
interface ItemSearchRepository {
    /** The items whose model number or description holds [query]. */
    fun allItemsPagingSource(query: String): PagingSource<Int, InventoryItemDetails>

    /** Those of [itemIds] whose model number or description holds [query]. */
    fun selectedItemsPagingSource(query: String, itemIds: List<Int>): PagingSource<Int, InventoryItemDetails>

    /** The items leave their kit. */
    suspend fun deleteItems(itemIds: List<Int>)

    /** The items join the kit. */
    suspend fun insertItems(kitId: Long, itemIds: List<Int>)
}
