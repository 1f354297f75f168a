package nearbylist

import claim.ClaimOwnershipResult
import onekey.addflow.brivenex.BriveNexViewModel
import onekey.addflow.nearby.AddNearbyToolListViewModel

/**
 * A tool's claim, answered to the list of tools nearby: a finished claim ends the flow, a tool already owned goes
 * back, and a claim that waits for the tool's information opens the add-item form for a power tool.
 */
fun handleResult(result: results.ClaimOwnershipResult, viewModel: AddNearbyToolListViewModel) = with(viewModel) {
    when (result) {
        is ClaimOwnershipResult.Finished -> navigate(navigation.finish)
        is ClaimOwnershipResult.Claimed.Owned -> navigate(navigation.pop)
        is ClaimOwnershipResult.RequireSupplyInfo -> navigate(navigation.addItem(BriveNexViewModel.POWER_TOOL, null))
        else -> Unit
    }
}
