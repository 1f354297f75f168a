package app.nearby.ui

/** The claim of a tool nearby. */
object ToolClaim {
    /** Where a claim stands: under way, waiting for the owner, turned down or failed, or done. */
    sealed interface ClaimState {
        object Claiming : ClaimState
        object Pending : ClaimState
        object Failed : ClaimState
        object Rejected : ClaimState
        object Error : ClaimState
        object Claimed : ClaimState
    }
}
