package lists

import onekey.inventory.list.KitListFragment
import provider.Provider

/** Gives the kit list that the main screen's Kits destination opens, a new one each time. */
fun interface PlacesListProvider : Provider<KitListFragment>
