package addtoinventory.search

/** The product search's navigator, as its view model names it: the [search.Navigator]. */
typealias AddToInventoryNavigator = search.Navigator
