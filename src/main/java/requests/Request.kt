package requests

/**
 * A backend call that a view model starts ([RequestExecutor]): its [work], and what runs when it
 * starts, when it finishes (whether it succeeded or failed), with its answer, or with its failure.
 */
class Request<T>(val work: suspend () -> T) {
    val onStart = mutableListOf<suspend () -> Unit>()
    val onFinish = mutableListOf<suspend () -> Unit>()
    val onSuccess = mutableListOf<suspend (T) -> Unit>()
    val onError = mutableListOf<suspend (Throwable) -> Unit>()
}
