package scope

/** The Default-dispatcher scope, under the name that the service record note editor imports. */
typealias AppCoroutineScope = coroutines.CoroutineScope2
