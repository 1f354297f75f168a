package app.place.nav

import dagger.internal.Factory

/**
 * Dagger factory whose get builds a new PlaceInventoryNavigator on every call.
 */
object PlaceNavigationFactory : Factory<Any> {
    override fun get() = PlaceInventoryNavigator()
}
