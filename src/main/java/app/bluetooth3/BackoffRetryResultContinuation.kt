package app.bluetooth3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import result.NullResultMarker
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// One attempt of backoffRetryOrNull: runs the step on the given context unless it is empty,
// and replaces a null result with the marker.
internal class BackoffRetryResultContinuation(
    private val context: CoroutineContext,
    private val step: suspend CoroutineScope.(Int) -> Any?,
    private val index: Int,
    private val default: NullResultMarker
) {
    /**
     * Never returns null, because a null step result is replaced by default.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any =
        if (context != EmptyCoroutineContext) {
            withContext(context) { step(index) ?: default }
        } else {
            scope.step(index) ?: default
        }
}
