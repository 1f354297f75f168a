package scopes

/** [coroutines.LifecycleScope] under the name that the compose screens' effect host uses. */
typealias LifecycleAwareScope = coroutines.LifecycleScope
