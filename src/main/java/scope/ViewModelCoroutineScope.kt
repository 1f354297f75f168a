package scope

/** The scope that view models work in, under the name that these callers import. */
typealias ViewModelCoroutineScope = scopes.ViewModelCoroutineScope
