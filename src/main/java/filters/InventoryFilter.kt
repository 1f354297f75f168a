package filters

import onekey.people.inventorylist.ItemDetailArgs

/** The person's inventory lists that the person detail opens. */
object InventoryFilter {
    val ASSIGNED_ITEMS = ItemDetailArgs.CHECKED_OUT
    val NEEDS_ATTENTION = ItemDetailArgs.NEEDS_ATTENTION
}
