package pelviza

/** The item detail's navigation from a place ([ItemDetailNavigator]), under the name that PlaceItemDetailNavigator implements. */
typealias PelviZaNavigator = ItemDetailNavigator
