/*
 * Creates a new PlaceItemDetailNavigator each time get() is called.
 */
package app.places.nav

object PlaceItemDetailNavigatorFactory :
    dagger.internal.Factory<PlaceItemDetailNavigator> {
    override fun get() = PlaceItemDetailNavigator()
}
