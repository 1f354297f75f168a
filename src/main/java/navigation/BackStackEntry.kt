package navigation

/** A navigation graph's back stack entry, under the name that the compose screens test their owner against. */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
