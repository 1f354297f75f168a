/*
 * Singleton factory returning a new PlacesListFilterNavigator, typed as Any, on each get call.
 */
package places.list.filter

import dagger.internal.Factory

object PlacesListFilterNavigatorFactory: Factory<Any> {

    override fun get(): Any {
        return PlacesListFilterNavigator()
    }
}
