package session

/** The Default-dispatcher scope, under the name that the invite screen's factory imports. */
typealias SessionScope = scope.CoroutineScope2
