package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The coroutine scope of a screen.
 */
interface ScreenScope : CoroutineScope {

    enum class LaunchPolicy {
        /** The job launched before under this policy is cancelled when a new one starts. */
        CANCEL
    }

    fun launchWith(policy: LaunchPolicy, block: suspend CoroutineScope.() -> Unit): Job
}
