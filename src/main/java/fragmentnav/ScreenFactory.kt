package fragmentnav

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

/** Navigation effects of a flow that opens numbered screens. */
interface ScreenFactory : NavigationEffects {
    fun createFragmentScreen(i: Int): FragmentEffect
}
