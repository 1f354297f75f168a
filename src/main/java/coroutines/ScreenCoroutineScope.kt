package coroutines

/** A screen's scope, by the name that the multi-item add's screen makes it: [LifecycleScope]. */
typealias ScreenCoroutineScope = LifecycleScope
