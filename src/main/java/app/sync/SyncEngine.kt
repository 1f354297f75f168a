package app.sync

import app.time.TimeSpan
import com.ralvalia.onekey.core.util.observable.DefaultLiveData
import delegate.jobDelegate
import device.connection.LockCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import result.Result

/**
 * Runs a [DataSync] through its prepare, loop and report steps and publishes the progress in [state].
 */
class SyncEngine(
    val dataSync: DataSync,
    val coroutineScope: CoroutineScope,
) {
    private var syncJob: Job? by jobDelegate()
    val state = MutableStateFlow<SyncState>(SyncState.Idle)

    fun sync(priority: LockCode): Job {
        return coroutineScope.launch {
            println("Setting state to running")
            // Running is set before prepare, so it covers the prepare, loop and report steps.
            state.value = SyncState.Running
            println("Preparing")
            dataSync.prepare()
            println("looping")
            val result = dataSync.loop(priority)
            val syncState = SyncState.SyncResult(result = result)
            println("reporting")
            dataSync.report()
            println("Setting state to finished")
            // The loop's result is published only after report returns, so observers never see
            // SyncResult while report is still running.
            state.value = syncState
        }.apply {
            // The launched job is both stored and returned, so the caller can wait on this run.
            syncJob = this
        }
    }

    /**
     * Cancels the running sync, if any; the returned job ends once it has stopped. Unless a new sync
     * follows ([restarting], a tool's `syncEvents`), the engine is Idle again.
     */
    fun stopSync(restarting: Boolean): Job = coroutineScope.launch {
        syncJob?.cancelAndJoin()
        if (!restarting) state.value = SyncState.Idle
    }

    /** Cancels the running sync ([stopSync]). */
    fun stop(restarting: Boolean): Job = stopSync(restarting)

    /**
     * The tool's link is lost while a sync runs: the sync is cancelled; with [force] the engine is Idle again, without
     * it the engine keeps its state for a sync that follows ([stopSync]).
     */
    fun disconnect(force: Boolean): Job = stopSync(restarting = !force)

    /** The tool's link is up or lost ([connected] false): a lost link stops the running sync. */
    fun setConnected(connected: Boolean) {
        if (!connected) stopSync(false)
    }

    interface DataSync {
        val progress: DefaultLiveData<Int>

        val total: DefaultLiveData<Int>

        val runtime: DefaultLiveData<TimeSpan>

        /**
         * Executes the loop, returning its [Result].
         */
        suspend fun loop(priority: LockCode): Result<Unit>

        suspend fun prepare()

        suspend fun report()

        object LiveDataFactory {
            fun create(): DefaultLiveData<Int> {
                return DefaultLiveData(null)
            }
        }
    }
}
