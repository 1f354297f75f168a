package app.navigation

/** A navigation back-stack entry, as a view-model owner. */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
