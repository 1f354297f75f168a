package app.itemdetail.nav

/**
 * Every get() builds a new navigator, so no instance is shared.
 */
object ItemDetailNavigatorFactory : dagger.internal.Factory<ItemDetailNavigator> {
    override fun get() = ItemDetailNavigator()

    /** This factory, as the providers that hand on its navigators look it up. */
    fun getInstance(): ItemDetailNavigatorFactory = this
}
