package scope

/** A screen's scope whose coroutines fail alone, until its lifecycle ends: [coroutines.LifecycleScope]. */
typealias SupervisedScope = coroutines.LifecycleScope
