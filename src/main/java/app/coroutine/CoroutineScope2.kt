package app.coroutine

/** The app's default scope, under the package that a service record upload's detail imports. */
typealias CoroutineScope2 = coroutines.CoroutineScope2
