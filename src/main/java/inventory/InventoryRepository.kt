package inventory

/** The inventory items that a person holds. */
interface InventoryRepository {
    suspend fun getAssignedItemCount(personId: Long): Int
    suspend fun getNeedsAttentionCount(personId: Long): Int
}
