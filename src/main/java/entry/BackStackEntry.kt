package entry

/** Navigation's back-stack entry under the name that the add-tools sheet checks its view model's owner against. */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
