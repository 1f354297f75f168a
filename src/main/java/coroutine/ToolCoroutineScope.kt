package coroutine

/** The app's coroutine scope for background work, under the name that some repositories import. */
typealias ToolCoroutineScope = coroutines.ToolCoroutineScope
