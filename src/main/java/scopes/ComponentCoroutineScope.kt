package scopes

/** The scope that a screen's component runs its jobs in. */
typealias ComponentCoroutineScope = kotlinx.coroutines.CoroutineScope
