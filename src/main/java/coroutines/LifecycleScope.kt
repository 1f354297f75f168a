package coroutines

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import scope.ScreenScope

/**
 * A screen's scope that lives until its [lifecycle] is destroyed.
 */
class LifecycleScope(lifecycle: Lifecycle, context: CoroutineContext) : ScreenScope {
    override val coroutineContext: CoroutineContext = context + SupervisorJob(context[Job])

    private val policyJobs = mutableMapOf<ScreenScope.LaunchPolicy, Job>()

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = cancel()
        })
    }

    override fun launchWith(policy: ScreenScope.LaunchPolicy, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): Job {
        policyJobs[policy]?.cancel()
        return launch(block = block).also { policyJobs[policy] = it }
    }
}
