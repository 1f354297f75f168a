/*
 * The contract for choosing claim-flow screens, on top of the base Navigator. Both methods return
 * effects for a host to apply rather than navigating directly.
 */
package app.addflow.routing

import app.nav.core.Effect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navcore.Navigator
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup
import results.ClaimOwnershipResult

interface ClaimFlowNavigator : Navigator {
    /**
     * Picks the first screen. itemId and selectTrackerResultKey may both be null, and the result
     * is always a plain fragment effect.
     */
    fun chooseClaimAction(
        itemId: Int?,
        claimParamsResultKey: ResultKeyGroup<ClaimOwnershipParams>,
        selectTrackerResultKey: ResultKeyGroup<ClaimOwnershipResult>?
    ): FragmentEffect

    /**
     * Declared as a general Effect of FragmentHost so that implementations can return either a
     * pushed fragment or a dialog effect.
     */
    fun resolveBriveVex(
        itemId: Int?,
        claimParams: ClaimOwnershipParams?,
        resultKey: ResultKeyGroup<ClaimOwnershipResult>
    ): Effect<FragmentHost>
}
