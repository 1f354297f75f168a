package inventory

/** The inventory items that a person holds. */
interface InventoryRepository {
    /** The items whose name or number holds [query] (all when it is null or blank), as a tracking tag's item choice lists them. */
    suspend fun getTrackingTagSummaries(query: String?): List<onekey.inventory.data.InventoryItemTrackingTagSummary>

    /** [getTrackingTagSummaries], under the name that its query loader calls. */
    suspend fun getTrackingTags(query: String?) = getTrackingTagSummaries(query)

    suspend fun getAssignedItemCount(personId: Long): Int
    suspend fun getNeedsAttentionCount(personId: Long): Int
}
