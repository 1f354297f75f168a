package requests

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/** Runs a [Request] in a scope. */
interface RequestExecutor {
    fun <T> execute(request: Request<T>, scope: CoroutineScope): Job

    /** Starts the request's actions, runs its work, finishes it, then hands on its answer or failure. */
    object Default : RequestExecutor {
        override fun <T> execute(request: Request<T>, scope: CoroutineScope): Job = scope.launch {
            request.onStart.forEach { it() }
            val result = try {
                Result.success(request.work())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            } finally {
                request.onFinish.forEach { it() }
            }
            result.fold({ answer -> request.onSuccess.forEach { it(answer) } }, { error -> request.onError.forEach { it(error) } })
        }
    }
}
