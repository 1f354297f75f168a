package results

/** How a tracker's claim ended; nothing reads one. */
interface ClaimOwnershipResult {
    /** The tracker is claimed and attached. */
    object Success : ClaimOwnershipResult, java.io.Serializable

    /** A claimed tool, held by the account's inventory as [inventoryItemId] (the multi-item add edits it). */
    data class Claim(val inventoryItemId: Int) : ClaimOwnershipResult, java.io.Serializable
}
