/*
 * Opens the VelreTra screen over the current one with an animated add. The screen is built by the
 * flow's first screen factory from the claimed tools, with allowExit and popOnSave both false.
 */
package app.addflow.navigation3

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation
import onekey.addflow.velreTra.VelreTraParams
import onekey.addflow.velreTra.ClaimedToolItem

class ClaimsAction(
    private val flow: VelreTraFlow,
    private val claims: List<ClaimedToolItem>,
) : FragmentEffect {

    override fun invoke(fragmentHost: FragmentHost) {
        fragmentHost.addFragmentWithAnimation(
            fragment = flow.navigator.create(VelreTraParams(
                claimedTools = claims,
                emptyList(),
                allowExit = false,
                popOnSave = false
            )),
            null
        )
    }
}
