package app.places.search

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

/** Where the place picker goes: back to the screen that opened it, or to a place's edit screen. */
interface SearchablePlaceNavigation : NavigationEffects {
    fun toEditPlace(placeId: Long, shouldPopOnExit: Boolean): FragmentEffect
}
