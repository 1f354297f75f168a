package inventory.entries

/**
 * Requires implementers to supply the entries screen as the router property.
 */
interface ScreenNavigatorHost {
    val router: InventoryEntriesScreen
}
