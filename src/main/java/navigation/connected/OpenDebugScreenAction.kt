/*
 * Pushes the debug log screen onto the back stack, taking it from the navigation's
 * openLinkProvider at invoke time; the cast throws if that provider yields anything other than a
 * LogScreen.
 */
package navigation.connected

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import onekey.application.navigation.connected.lorvovel.compose.connected.EvnoRelNavigationImpl
import onekey.openlink.debug.LogScreen

class OpenDebugScreenAction(
    val navigation: EvnoRelNavigationImpl
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        addFragment(
            host = host,
            fragment = navigation.openLinkProvider.get() as LogScreen,
            backstack = true
        )
    }
}
