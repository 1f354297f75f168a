package scopes

/** A screen's scope, which lives as long as its lifecycle, under the name that the purchase information imports. */
typealias FragmentCoroutineScope = coroutines.LifecycleScope
