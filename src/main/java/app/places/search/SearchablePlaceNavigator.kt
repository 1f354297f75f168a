package app.places.search

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

/**
 * The place picker's navigation: it closes as the searchable lists close; the place edit screen
 * is held by no file, so a place's edit option opens nothing.
 */
class SearchablePlaceNavigator : SearchablePlaceNavigation {
    override val pop: FragmentEffect get() = ClearScreenStackAction()
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override fun toEditPlace(placeId: Long, shouldPopOnExit: Boolean) = FragmentEffect { }
}
