package scopes

/** The app's default coroutine scope, under the name that the place detail imports. */
typealias CoroutineScope2 = coroutines.CoroutineScope2
