package D2

import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import java.util.concurrent.TimeUnit

/** WorkManager's periodic work request, made by its builder [a_2]. */
class p_2(val request: PeriodicWorkRequest) {

    /** Builds a periodic request of [workerClass] from its work spec [b]: its interval and flex, and its constraints. */
    class a_2(private val workerClass: Class<out ListenableWorker>) {
        @JvmField val b = M2.s_2()

        fun a(): p_2 = p_2(
            PeriodicWorkRequest.Builder(workerClass, b.intervalDuration, TimeUnit.MILLISECONDS, b.flexDuration, TimeUnit.MILLISECONDS)
                .setConstraints(b.j)
                .build()
        )
    }
}
