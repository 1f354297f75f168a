/*
 * Factory that returns a new InventoryListFilterNavigator on each get call, exposed only through
 * the navigation interface.
 */
package app.inventoryfilter

import com.ralvalia.mymilwaukee.inventorylist.filter.InventoryListFilterNavigation
import slider.Factory

object InventoryListFilterNavigatorProvider : Factory<InventoryListFilterNavigation> {
    override fun get(): InventoryListFilterNavigation {
        return InventoryListFilterNavigator()
    }
}
