package audit

/** The personal audit's way to an item's detail, as seldera.di.JalroRex gives it: the people inventory list's. */
typealias ItemDetailNavigator = onekey.people.inventorylist.ItemDetailDestination
