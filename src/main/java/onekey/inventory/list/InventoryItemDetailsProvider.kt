package onekey.inventory.list

import javax.inject.Provider

/** Gives the inventory list's maker to the inventory navigation (`InventoryNavigationProvider`). */
interface InventoryItemDetailsProvider : Provider<InventoryListFragment.InventoryItemDetails>
