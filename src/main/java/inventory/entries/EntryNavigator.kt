package inventory.entries

import app.nav.core.NavigationEffect

/** The item entries screen's navigation: its own effects, and the detail of the item that an entry shows. */
interface EntryNavigator : InventoryEntriesScreen {
    fun itemDetail(inventoryItemId: Int): NavigationEffect
}
