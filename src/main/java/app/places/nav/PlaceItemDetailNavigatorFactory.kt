package app.places.nav

/**
 * Every get() builds a new navigator, so no instance is shared.
 */
object PlaceItemDetailNavigatorFactory :
    G9.d_2<PlaceItemDetailNavigator> {
    override fun get() = PlaceItemDetailNavigator()
}
