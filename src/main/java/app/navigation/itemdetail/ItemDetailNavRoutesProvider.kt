package app.navigation.itemdetail

import details.ItemDetailRoutes

import inject.Factory

/**
 * Returns a new ItemDetailNavRoutes as the ItemDetailRoutes on each get.
 */
object ItemDetailNavRoutesProvider : Factory<ItemDetailRoutes> {
    override fun get() = ItemDetailNavRoutes()
}
