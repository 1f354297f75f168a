package app.itemdetail.nav2

/** The item detail's navigator, under the name that its ScreenAdder and ViewBinder take it by. */
typealias ItemDetailFragmentNavigator = ItemDetailNavigator
