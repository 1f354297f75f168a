package inventory

import items.KitItem
import kotlinx.coroutines.flow.Flow

/** The inventory's items by the kit that holds them. */
interface KitRepository {
    fun observeKitItems(kitId: Long): Flow<List<KitItem>>
}
