package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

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
