package app.util

/** The app's default [coroutines.CoroutineScope2], under the name that the place picker imports. */
typealias CoroutineScope2 = coroutines.CoroutineScope2
