package app.inventorylist

import app.nav.core.NavigationEffect
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams

/**
 * Stands in for InventoryListNavigator (pending/, beside this file) and its interface
 * onekey.inventory.list.InventoryListNavigation, which can't compile while most of the screens that
 * they open (barcode scan, item groups, item entries, kits, nearby, event check-in, filters, tracking
 * options) are held by no file or wait in pending/. It takes the one way that the list has in the build,
 * as that navigator takes it: an item's detail.
 */
class InventoryListScreenNavigator {

    /** kitId is wrapped in ItemDetailParams for ItemDetailActivity. */
    fun itemDetail(kitId: Int): NavigationEffect {
        return ItemDetailAction(ItemDetailParams(kitId))
    }
}
