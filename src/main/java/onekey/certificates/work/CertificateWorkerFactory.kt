package onekey.certificates.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import onekey.openlink.certificates.android.CertificateWorker
import workers.WorkerFactory

internal class CertificateWorkerFactory(
    private val dependencies: CertificateWorkerDependencies,
) : WorkerFactory {
    /**
     * Creates a [CertificateWorker] with its certificates and coroutine scope.
     *
     * @param appContext The application [Context]
     * @param params Additional information about the worker being created
     * @return Newly created [Worker] instance
     */
    override fun create(appContext: Context, params: WorkerParameters): Worker {
        // Both providers are read on every call, so each worker gets whatever they return at that
        // time. The argument order must match the CertificateWorker constructor.
        return CertificateWorker(
            dependencies.certificatesProvider.get(),
            dependencies.scopeProvider.get(),
            appContext,
            params
        )
    }
}
