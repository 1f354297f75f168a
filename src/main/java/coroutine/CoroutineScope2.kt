/*
 * Makes coroutines.CoroutineScope2 importable from this package under the same name.
 */
package coroutine

typealias CoroutineScope2 = coroutines.CoroutineScope2
