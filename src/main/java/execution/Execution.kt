package execution

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * A piece of work that a view model starts in its scope. Its builder takes the work and actions to
 * run when it starts and when it finishes, whether it succeeded, failed or was cancelled.
 */
class Execution<T : Any>(val result: Deferred<T>) {

    open class Builder<T : Any>(private val work: suspend () -> T) {
        private val startActions = mutableListOf<() -> Unit>()
        private val finishActions = mutableListOf<() -> Unit>()

        fun onStart(action: () -> Unit) {
            startActions += action
        }

        fun onFinish(action: () -> Unit) {
            finishActions += action
        }

        fun build(scope: CoroutineScope): Execution<T> = Execution(scope.async {
            startActions.forEach { it() }
            try {
                work()
            } finally {
                finishActions.forEach { it() }
            }
        })
    }
}
