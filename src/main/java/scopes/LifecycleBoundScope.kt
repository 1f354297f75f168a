package scopes

/** [coroutines.LifecycleScope] under the name that the notification settings screen uses. */
typealias LifecycleBoundScope = coroutines.LifecycleScope
