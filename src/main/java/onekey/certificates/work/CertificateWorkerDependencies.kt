/*
 * Bundles the Certificates and CoroutineScope providers; CertificateWorkerFactory calls get on
 * both for each worker it creates and passes the results to CertificateWorker.
 */
package onekey.certificates.work

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideCoroutineScopeFactory
import kotlinx.coroutines.CoroutineScope
import onekey.openlink.certificates.Certificates

internal class CertificateWorkerDependencies(
    val certificatesProvider: javax.inject.Provider<Certificates>,
    scopeProvider: CoroutineScopeModule_ProvideCoroutineScopeFactory,
) {
    val scopeProvider: javax.inject.Provider<CoroutineScope> = scopeProvider
}
