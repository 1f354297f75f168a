/*
 * Hands out a new PlaceDetailNavigator on each get(), typed as Any, while the factory itself is
 * shared through instance.
 */
package app.nav.assignedpeople

import slider.Factory

class PlaceDetailNavigatorFactory : Factory<Any> {
    companion object {
        val instance = PlaceDetailNavigatorFactory()
    }

    override fun get(): Any = PlaceDetailNavigator()
}
