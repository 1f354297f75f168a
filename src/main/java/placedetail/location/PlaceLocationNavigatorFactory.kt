/*
 * A Dagger factory that builds a new PlaceLocationNavigator on each get call, using the
 * MapsNavigation supplied by the wrapped maps navigation factory.
 */
package placedetail.location

import dagger.internal.Factory
import javax.inject.Provider
import app.maps.MapsNavigation
import app.maps.MapsNavigationFactory

class PlaceLocationNavigatorFactory(
    mapsNavigationFactory: MapsNavigationFactory
) : Factory<PlaceLocationNavigator> {
    private val mapsNavigation: Provider<MapsNavigation> = mapsNavigationFactory

    override fun get(): PlaceLocationNavigator {
        return PlaceLocationNavigator(mapsNavigation.get())
    }
}
