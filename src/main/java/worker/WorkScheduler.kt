package worker

import androidx.work.WorkManager

/**
 * Periodic work that WorkManagerInitializer enqueues at start when it applies.
 */
interface WorkScheduler {
    fun isApplicable(): Boolean

    fun enqueue(workManager: WorkManager)
}
