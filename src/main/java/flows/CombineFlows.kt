package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Collects all the flows at once and emits the latest value that any of them gave; a null
 * emission repeats the latest value instead, so a flow of nulls only triggers a re-emission.
 * Nothing is emitted before the first value.
 */
fun <T> combineFlows(flows: List<Flow<T?>>): Flow<T?> = flow {
    var latest: T? = null
    merge(*flows.toTypedArray()).collect { value ->
        if (value != null) latest = value
        latest?.let { emit(it) }
    }
}

/** One flow of what each of these flows emits, as it comes. */
fun <T> List<Flow<T>>.merged(): Flow<T> = merge(*toTypedArray())

/** Runs [action] on each value before passing it on. */
fun <T> Flow<T>.onEachValue(action: suspend (T) -> Unit): Flow<T> = onEach(action)
