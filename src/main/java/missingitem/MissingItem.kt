package missingitem

import kotlinx.coroutines.flow.Flow

/** An inventory item marked missing: its id, the code that its device advertises (its mpbid) and its name. */
data class MissingItem(val itemID: Int, val code: String, val displayName: String?)

/** The inventory's missing items, as they change. */
interface MissingItemDao {
    fun observeMissingItems(): Flow<List<MissingItem>>
}
