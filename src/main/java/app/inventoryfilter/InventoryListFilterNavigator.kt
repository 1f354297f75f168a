/*
 * Declares no members, so it adds nothing beyond the interface it implements.
 */
package app.inventoryfilter

import com.ralvalia.mymilwaukee.inventorylist.filter.InventoryListFilterNavigation

class InventoryListFilterNavigator : InventoryListFilterNavigation
