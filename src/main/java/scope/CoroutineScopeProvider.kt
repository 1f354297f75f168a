package scope

/** The scope that a view model works in, under the name that the person detail imports. */
typealias CoroutineScopeProvider = kotlinx.coroutines.CoroutineScope
