package timers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Runs [task] every [interval] milliseconds in [scope] from [start] until [stop] (a tool monitor's periodic read). */
class WirelessModeMonitorJob(
    private val interval: Long,
    private val scope: CoroutineScope,
    private val task: suspend () -> Unit,
) {
    private var job: Job? = null

    fun start() {
        job?.cancel()
        job = scope.launch {
            while (isActive) {
                task()
                delay(interval)
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}

/** Runs [task] once [interval] milliseconds after the last [start]; a new start puts it off again. */
class WirelessModeResetTimer(
    private val interval: Long,
    private val task: () -> Unit,
    private val scope: CoroutineScope,
) {
    /** The wait before the task. */
    var resetJob: Job? = null

    /** The task's run once the wait is over. */
    var taskJob: Job? = null

    fun start() {
        resetJob?.cancel()
        resetJob = scope.launch {
            delay(interval)
            taskJob = scope.launch { task() }
        }
    }
}
