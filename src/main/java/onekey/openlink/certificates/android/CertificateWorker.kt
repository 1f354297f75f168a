/*
 * A WorkManager worker that runs certificates.fetchCertificates() on an injected coroutine scope
 * and blocks its worker thread until that fetch completes. Success or retry is decided from
 * whether the await throws. The Deferred is kept in inProgressJob so that onStopped can cancel a
 * fetch that is still running.
 */
package onekey.openlink.certificates.android

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import delegates.jobDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import logging.Logger
import onekey.openlink.certificates.Certificates

internal class CertificateWorker(
    private val certificates: Certificates,
    private val coroutineScope: CoroutineScope,
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {
    /**
     * doWork sets this before it blocks, so a stop that arrives during the wait finds the job to
     * cancel. How the value is stored comes from jobDelegate.
     */
    internal var inProgressJob: Job? by jobDelegate()

    override fun doWork(): ListenableWorker.Result {
        // The fetch runs on the injected scope; doWork waits for it to finish and
        // asks for a retry if it fails.
        val fetch = coroutineScope.async {
            if (Logger.isLoggable(4, null)) {
                Logger.log(4, "CertificateWorker start", null)
            }
            certificates.fetchCertificates()
        }
        inProgressJob = fetch
        return try {
            runBlocking { fetch.await() }
            ListenableWorker.Result.Success()
        } catch (e: Exception) {
            ListenableWorker.Result.retry()
        }
    }

    override fun onStopped() {
        inProgressJob?.cancel()
    }
}
