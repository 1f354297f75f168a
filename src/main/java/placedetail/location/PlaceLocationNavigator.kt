/*
 * Implements place location navigation by passing coordinates to MapsNavigation, which turns a
 * latitude and longitude into a NavigationEffect for the caller.
 */
package placedetail.location

import com.ralvalia.mymilwaukee.places.list.placedetail.location.PlaceLocationNavigation
import app.maps.MapsNavigation
import app.nav.core.NavigationEffect

class PlaceLocationNavigator(
    private val mapsNavigation: MapsNavigation
) : PlaceLocationNavigation {

    override fun googleMaps(
        latitude: Double,
        longitude: Double
    ): NavigationEffect {
        return mapsNavigation.navigateToCoordinates(
            latitude = latitude,
            longitude = longitude
        )
    }
}
