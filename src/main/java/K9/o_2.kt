package K9

/** The main-thread scope that view models work in, under the name that these callers use. */
typealias o_2 = scopes.ViewModelCoroutineScope
