package claim

/**
 * How a claim ended, as the item type choice, the add-item form and the connected tool's screen read it: a finished
 * claim, a tool claimed as owned, a claim done under its code, or one that waits for the tool's supply information. Nothing makes one.
 */
interface ClaimOwnershipResult : results.ClaimOwnershipResult {
    object Finished : ClaimOwnershipResult

    interface Claimed : ClaimOwnershipResult {
        object Owned : Claimed
    }

    /** The claim went through. */
    interface Done : ClaimOwnershipResult {
        /** The tool is claimed, under the claim's [code]. */
        data class Complete(val code: Int) : Done
    }

    /** The claim waits for the tool's supply information. */
    object RequireSupplyInfo : ClaimOwnershipResult
}
