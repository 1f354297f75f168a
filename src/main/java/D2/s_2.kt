package D2

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.Operation
import androidx.work.WorkManager

/** WorkManager, as the schedulers call it: [a] enqueues a unique periodic work. */
class s_2(private val workManager: WorkManager) {
    /** A work of that name that is already enqueued keeps its schedule; the request is enqueued only when none is. */
    fun a(uniqueWorkName: String, request: p_2): Operation =
        workManager.enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.KEEP, request.request)
}
