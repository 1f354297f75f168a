/*
 * Makes coroutines.AppCoroutineScope reachable under package app.coroutines.
 */
package app.coroutines

typealias AppCoroutineScope = coroutines.AppCoroutineScope
