package workers

import D2.s_2
import androidx.work.WorkManager
import worker.WorkScheduler

/** A periodic work that WorkManagerInitializer enqueues at start when it applies, through [s_2]. */
interface Scheduler : WorkScheduler {
    fun enqueue(workManager: s_2)

    override fun enqueue(workManager: WorkManager) = enqueue(s_2(workManager))
}
