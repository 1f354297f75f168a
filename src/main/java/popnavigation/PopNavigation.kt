package popnavigation

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

/** The navigation of a screen that can only go back: [getPop] leaves the screen, [getFinish] its activity. */
interface PopNavigation {
    fun getFinish(): NavigationEffect

    fun getPop(): FragmentEffect
}
