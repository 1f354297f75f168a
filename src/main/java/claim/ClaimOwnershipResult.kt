package claim

/**
 * How a claim ended, as the item type choice and the add-item form read it: a finished claim, or a tool claimed
 * as owned. The claim screens that send one wait in pending/, so nothing in the build makes one yet.
 */
interface ClaimOwnershipResult : results.ClaimOwnershipResult {
    object Finished : ClaimOwnershipResult

    interface Claimed : ClaimOwnershipResult {
        object Owned : Claimed
    }
}
