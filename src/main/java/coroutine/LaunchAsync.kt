package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** [block] started in [scope], its value the answer ([coroutineutils.launchAsync]). */
fun <T> launchAsync(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> = coroutineutils.launchAsync(scope, block)

/** [block] started in this scope, its value the answer. */
@JvmName("launchAsyncIn")
fun <T> CoroutineScope.launchAsync(block: suspend CoroutineScope.() -> T): Deferred<T> = coroutineutils.launchAsync(this, block)
