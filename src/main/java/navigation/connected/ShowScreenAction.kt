/*
 * Pushes the screen that the navigation's sessionFactory creates for screenId onto the back stack;
 * ShowScreenByIdAction does the same through connectedFactory.
 */
package navigation.connected

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import onekey.application.navigation.connected.lorvovel.compose.connected.EvnoRelNavigationImpl

class ShowScreenAction(
    val navigation: EvnoRelNavigationImpl,
    val screenId: Int
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        addFragment(
            host = host,
            fragment = navigation.sessionFactory.create(screenId),
            backstack = true
        )
    }
}
