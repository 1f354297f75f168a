/*
 * Pushes the fragment that the navigation's connectedFactory creates for screenId onto the back
 * stack, calling create again on each invoke.
 */
package navigation.connected

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import onekey.application.navigation.connected.lorvovel.compose.connected.EvnoRelNavigationImpl

class ShowScreenByIdAction(
    val navigation: EvnoRelNavigationImpl,
    val screenId: Int
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        val fragment = navigation.connectedFactory.create(screenId)
        addFragment(host, fragment, backstack = true)
    }
}
