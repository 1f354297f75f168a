/*
 * Implements fragment navigation by handing out effect objects: a show-fragment action carrying an
 * int argument, an activity-finish effect and a screen-stack clear.
 */
package fragmentnav

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import arguments.FragmentNavigatorApi

class FragmentNavigator : FragmentNavigatorApi {

    override fun createShowFragment(argument: Int) = ShowFragmentAction(argument)

    /**
     * The getter builds a new effect on every read, so no instance is shared between callers.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

}
