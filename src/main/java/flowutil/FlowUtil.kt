package flowutil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn

/** Every value of each of these flows, as they come ([flowutils.mergeFlows]). */
fun <T> List<Flow<T>>.mergeFlows(): Flow<T> = flowutils.mergeFlows(this)

/**
 * Each number of this flow, smoothed: the running average that weighs each new value by [weight] and the
 * average before it by the rest. Values that aren't numbers are left out.
 */
fun Flow<*>.smoothed(weight: Double = SMOOTHING_WEIGHT): Flow<Double> = flow {
    var average: Double? = null
    collect { value ->
        val number = (value as? Number)?.toDouble() ?: return@collect
        val next = average?.let { it + weight * (number - it) } ?: number
        average = next
        emit(next)
    }
}

/** This flow shared in [scope] while something collects it; a new collector gets the last value. */
fun <T> Flow<T>.toSharedFlow(scope: CoroutineScope): SharedFlow<T> =
    shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)

private const val SMOOTHING_WEIGHT = 0.3
