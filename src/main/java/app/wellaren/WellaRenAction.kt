/*
 * Opens the WellaRen screen: when invoked, the navigation's fragment factory creates a fragment
 * from the stored FusionLocationParams, and the action adds it to the host.
 */
package app.wellaren

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import onekey.openlink.toolcontrol.compose.ui.fusionlocation.FusionLocationParams

class WellaRenAction(
    val navigation: WellaRenNavigation,
    val params: FusionLocationParams
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        host.addFragment(navigation.navigationProvider.create(params), true)
    }
}
