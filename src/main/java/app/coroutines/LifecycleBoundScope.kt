package app.coroutines

/** [coroutines.LifecycleScope] under the name that the item detail screen uses. */
typealias LifecycleBoundScope = coroutines.LifecycleScope
