package scope

/** The Default-dispatcher scope, under the name that the screen3 view models import. */
typealias CoroutineScope2 = coroutines.CoroutineScope2
