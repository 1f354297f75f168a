package scope

/** The Default-dispatcher scope, under the name that the note editor's view model takes. */
typealias AppCoroutineScope = coroutines.CoroutineScope2
