package lifecyclescope

/** A screen's lifecycle-bound scope, under the name that the transfer cart imports. */
typealias LifecycleScope = coroutines.LifecycleScope
