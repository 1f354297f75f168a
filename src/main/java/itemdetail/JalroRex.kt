package itemdetail

import onekey.people.inventorylist.ItemDetailDestination

/** The way to an item's detail ([ItemDetailDestination]), under the name that the item detail's navigators implement. */
typealias JalroRex = ItemDetailDestination
