package app.itemdetail.nav

/**
 * Every get() builds a new navigator, so no instance is shared.
 */
object ItemDetailNavigatorFactory : G9.d_2<ItemDetailNavigator> {
    override fun get() = ItemDetailNavigator()
}
