package app.places.search

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

/**
 * The place picker's navigation: it closes as the searchable lists close ([searchable]); the place
 * edit screen is held by no file, so a place's edit option opens nothing.
 */
class SearchablePlaceNavigator(searchable: NavigationEffects) : SearchablePlaceNavigation, NavigationEffects by searchable {
    override fun toEditPlace(placeId: Long, shouldPopOnExit: Boolean) = FragmentEffect { }
}
