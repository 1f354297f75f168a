/*
 * Dagger Factory returning a new PlaceEditNavigator on each get; the navigator takes no
 * dependencies, so one shared INSTANCE of the factory is enough.
 */
package app.navigation.placeedit

import dagger.internal.Factory

class PlaceEditNavigatorFactory : Factory<Any> {
    override fun get(): Any = PlaceEditNavigator()

    companion object {
        val INSTANCE: PlaceEditNavigatorFactory = PlaceEditNavigatorFactory()
    }

}
