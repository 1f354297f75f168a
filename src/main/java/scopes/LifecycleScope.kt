package scopes

/** A screen's scope for its lifecycle, under the name that the edit person screen imports. */
typealias LifecycleScope = coroutines.LifecycleScope
