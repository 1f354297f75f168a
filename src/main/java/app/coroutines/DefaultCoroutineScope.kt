package app.coroutines

/** The app's default scope, under the name the invite landing imports. */
typealias DefaultCoroutineScope = coroutines.CoroutineScope2
