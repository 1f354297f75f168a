/*
 * Factory handing out a new PlaceNavigationFactory on each get() call.
 */
package app.places.edit

import app.support.Factory

object PlaceNavigationFactoryProvider : Factory<PlaceNavigationFactory> {

    override fun get(): PlaceNavigationFactory {
        return PlaceNavigationFactory()
    }

}
