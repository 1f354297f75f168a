package coroutinehelpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] on [value] in this scope. */
fun <T> CoroutineScope.runInScope(value: T, block: suspend (T) -> Unit): Job = launch { block(value) }
