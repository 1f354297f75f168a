package tools

import onekey.inventory.list.InventoryListFragment
import provider.Provider

/** Gives a new inventory list, which its factory hands its arguments. */
fun interface InventoryListFragmentProvider : Provider<InventoryListFragment>
