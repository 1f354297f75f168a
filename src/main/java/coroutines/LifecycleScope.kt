package coroutines

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStarted
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import scope.ScreenScope

/**
 * A screen's scope that lives until its [lifecycle] is destroyed. What a screen launches before it is created (from its
 * constructor) starts once it is, when the screen has its context and arguments.
 */
class LifecycleScope(private val lifecycle: Lifecycle, context: CoroutineContext) : ScreenScope {
    override val coroutineContext: CoroutineContext = context + SupervisorJob(context[Job]) +
        CreatedDispatcher(lifecycle, context[ContinuationInterceptor] as? CoroutineDispatcher ?: Dispatchers.Main.immediate)

    private val policyJobs = mutableMapOf<ScreenScope.LaunchPolicy, Job>()

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = cancel()
        })
    }

    /** Runs [block] while the screen is started: paused while it is stopped, so it goes on as the screen comes back. */
    @Suppress("DEPRECATION")
    fun launchWithLifecycle(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): Job = launch { lifecycle.whenStarted(block) }

    override fun launchWith(policy: ScreenScope.LaunchPolicy, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): Job {
        policyJobs[policy]?.cancel()
        return launch(block = block).also { policyJobs[policy] = it }
    }
}

/** Dispatches on [delegate] once [lifecycle] is created; blocks dispatched before wait until then. */
private class CreatedDispatcher(private val lifecycle: Lifecycle, private val delegate: CoroutineDispatcher) : CoroutineDispatcher() {
    private val waiting = ArrayDeque<Runnable>()

    /** Once created, also when destroyed: a cancelled job still runs its finally blocks. */
    private val created get() = lifecycle.currentState != Lifecycle.State.INITIALIZED

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                while (waiting.isNotEmpty()) delegate.dispatch(EmptyCoroutineContext, waiting.removeFirst())
            }
        })
    }

    override fun isDispatchNeeded(context: CoroutineContext) = !created || delegate.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (created) delegate.dispatch(context, block) else waiting.addLast(block)
    }
}
