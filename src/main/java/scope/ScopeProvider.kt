package scope

/** The scope that a view model works in, under the name that the place edit imports. */
typealias ScopeProvider = kotlinx.coroutines.CoroutineScope
