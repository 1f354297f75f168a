package execution

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import requests.Request
import requests.RequestExecutor

/**
 * A piece of work that a view model starts in its scope. Its builder takes the work and actions to
 * run when it starts and when it finishes, whether it succeeded, failed or was cancelled: a
 * [Request], run by [RequestExecutor.Default], whose answer or failure completes [result].
 */
class Execution<T : Any>(val result: Deferred<T>) {

    open class Builder<T : Any>(work: suspend () -> T) {
        private val request = Request(work)

        fun onStart(action: () -> Unit) {
            request.onStart += { action() }
        }

        fun onFinish(action: () -> Unit) {
            request.onFinish += { action() }
        }

        fun build(scope: CoroutineScope): Execution<T> {
            val result = CompletableDeferred<T>()
            request.onSuccess += { result.complete(it) }
            request.onError += { result.completeExceptionally(it) }
            RequestExecutor.Default.execute(request, scope).invokeOnCompletion { cause -> cause?.let(result::completeExceptionally) }
            return Execution(result)
        }
    }
}
