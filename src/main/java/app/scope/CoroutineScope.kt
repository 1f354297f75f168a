package app.scope

/** The app's background scope, under the name that the activity component imports. */
typealias CoroutineScope = coroutines.CoroutineScope2
