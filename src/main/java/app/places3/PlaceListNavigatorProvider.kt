/*
 * Factory that returns a new PlaceListNavigator on each get call, so every caller gets its own
 * cached dialog actions.
 */
package app.places3

import inject.Factory
import onekey.places.list.PlaceListNavigation

class PlaceListNavigatorProvider : Factory<PlaceListNavigation> {
    companion object {
        @JvmField
        val instance = PlaceListNavigatorProvider()
    }

    override fun get(): PlaceListNavigation {
        return PlaceListNavigator()
    }
}
