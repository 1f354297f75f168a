package d2

/** A navigation back-stack entry, as a view-model owner. */
typealias a_2 = androidx.navigation.NavBackStackEntry
