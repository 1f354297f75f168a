package arguments

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

/** Navigation effects of a flow that opens [ArgumentFragment] with a number. */
interface FragmentNavigatorApi : NavigationEffects {
    fun createShowFragment(argument: Int): FragmentEffect
}
