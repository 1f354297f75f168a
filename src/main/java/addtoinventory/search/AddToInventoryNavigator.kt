package addtoinventory.search

/** The product search's navigator, as its view model names it: the first commit's [search.Navigator]. */
typealias AddToInventoryNavigator = search.Navigator
