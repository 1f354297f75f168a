/*
 * Schedules CertificateWorker to repeat once a day, requiring a connected network, and passes the
 * request to workManager.a under the name "certificate-worker". enqueue builds the request through
 * p_2.a_2, edits its b spec, then builds it. isApplicable limits this scheduler to the DEV
 * environment.
 */
package onekey.certificates.work

import androidx.work.Constraints
import androidx.work.Logger
import androidx.work.NetworkType
import D2.p_2
import D2.s_2
import app.core.AppVersion
import onekey.openlink.certificates.android.CertificateWorker
import java.util.concurrent.TimeUnit
import workers.Scheduler

internal class CertificateScheduler(private val appType: AppVersion) : Scheduler {
    override fun enqueue(workManager: s_2) {
        val repeatDuration: Long = 1
        val repeatIntervalTimeUnit = TimeUnit.DAYS
        val workRequestBuilder = p_2.a_2(CertificateWorker::class.java)
        val workSpecBuilder = workRequestBuilder.b
        // One day is 86,400,000 ms, so the warning below does not fire and coerceAtLeast leaves
        // the value unchanged.
        val repeatIntervalMillis = repeatIntervalTimeUnit.toMillis(repeatDuration)
        // The periodic interval is raised to at least 15 minutes
        if (repeatIntervalMillis < 900000L) {
            Logger.get().warning(M2.s_2.u, "Interval duration lesser than minimum allowed value; Changed to 900000")
        }
        // Both arguments receive the same clamped value.
        workSpecBuilder.d(
            repeatIntervalMillis.coerceAtLeast(900000L),
            repeatIntervalMillis.coerceAtLeast(900000L)
        )
        // Only the network requirement is set; every other argument is false, -1L or an empty set.
        workRequestBuilder.b.j = Constraints(
            NetworkType.CONNECTED,
            false,
            false,
            false,
            false,
            -1L,
            -1L,
            emptySet()
        )
        workManager.a(
            "certificate-worker",
            workRequestBuilder.a() as p_2
        )
    }

    override fun isApplicable(): Boolean = appType.environment == AppVersion.Environment2.DEV
}
