/*
 * An effect that adds the fragment built by the navigator's qrScanComposeFactory from a result key
 * for the claim params.
 */
package app.addflow.nav

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navcore.addFragment
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup

class ShowSelectTrackerAction(
    private val navigator: ClaimFlowNavigatorImpl,
    private val resultKey: ResultKeyGroup<ClaimOwnershipParams>
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        host.addFragment(navigator.qrScanComposeFactory.create(resultKey), true)
    }
}
