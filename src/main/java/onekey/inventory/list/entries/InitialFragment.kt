package onekey.inventory.list.entries

import app.itemdetail.nav.ItemGroupFragmentLauncher
import effects.ViewEffect
import inventory.entries.InventoryEntriesScreen
import onekey.inventory.data.InventoryItemGroupSummary

/** The item entries activity's first screen: the entries of the group that it was opened with. */
fun InventoryEntriesScreen.getInitialFragment(summary: InventoryItemGroupSummary): ViewEffect =
    ItemGroupFragmentLauncher(summary)
