package app.coroutines

/** The scope that a view model works in ([coroutines.CoroutineScope2]). */
typealias ScopeProvider = coroutines.CoroutineScope2
