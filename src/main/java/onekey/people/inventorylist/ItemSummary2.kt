package onekey.people.inventorylist

/** A row of a person's inventory list, under the name that the click dispatcher ItemClickHandler reads. */
typealias ItemSummary2 = InventoryItemDetails
