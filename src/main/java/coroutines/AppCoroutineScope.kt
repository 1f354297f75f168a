package coroutines

/** The Default-dispatcher scope, under the name that the service record details import. */
typealias AppCoroutineScope = CoroutineScope2
