package app.places.search

import app.nav.core.NavigationEffects
import app.places.edit.PlaceNavigationFactoryProvider

/**
 * The place picker's navigation: it closes as the searchable lists close ([searchable]); a place's edit option opens
 * the place's edit screen, as the place search navigation (`PlaceNavigationFactory`) opens it.
 */
class SearchablePlaceNavigator(searchable: NavigationEffects) : SearchablePlaceNavigation, NavigationEffects by searchable {
    override fun toEditPlace(placeId: Long, shouldPopOnExit: Boolean) =
        PlaceNavigationFactoryProvider.get().editPlace(placeId, shouldPopOnExit)
}
