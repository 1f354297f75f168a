package app.core.coroutines

/** The app's default coroutine scope ([coroutines.CoroutineScope2]) under the name that the lug nut setup imports. */
typealias CoroutineScope2 = coroutines.CoroutineScope2
