package app.place.nav

import G9.d_2

object PlaceNavigationFactory : d_2<Any> {
    /**
     * Each call returns a new PlaceInventoryNavigator instance.
     */
    override fun get() = PlaceInventoryNavigator()
}
