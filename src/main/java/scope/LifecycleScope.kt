/*
 * Gives coroutines.LifecycleScope a second name in package scope.
 */
package scope

typealias LifecycleScope = coroutines.LifecycleScope
