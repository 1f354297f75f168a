package flowutils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

/** Every value of each of [flows], as they come. */
fun <T> mergeFlows(flows: List<Flow<T>>): Flow<T> = merge(*flows.toTypedArray())
