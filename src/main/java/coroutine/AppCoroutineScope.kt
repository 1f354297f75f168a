package coroutine

/** The Default-dispatcher scope, as role selection names it. */
typealias AppCoroutineScope = coroutines.CoroutineScope2
