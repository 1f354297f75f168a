package app.core

/** The app's default coroutine scope, under the name that the transfer list imports. */
typealias CoroutineScope2 = coroutines.CoroutineScope2
