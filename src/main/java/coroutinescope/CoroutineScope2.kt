package coroutinescope

/** The app's coroutine scope, under the name that the place's kit list imports. */
typealias CoroutineScope2 = coroutines.CoroutineScope2
