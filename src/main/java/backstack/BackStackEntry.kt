package backstack

/** A navigation back stack's entry, under the name that the compose screens import. */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
