package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** [coroutineutils.launchAsync] under the package that the tool's reads import. */
fun <T> launchAsync(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> = coroutineutils.launchAsync(scope, block)
