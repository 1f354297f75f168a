package onekey.certificates.work

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideCoroutineScopeFactory
import kotlinx.coroutines.CoroutineScope
import onekey.openlink.certificates.Certificates

internal class CertificateWorkerDependencies(
    val certificatesProvider: L9.a_2<Certificates>,
    scopeProvider: CoroutineScopeModule_ProvideCoroutineScopeFactory,
) {
    /**
     * The scope factory is kept as a provider, so a scope is fetched for each worker rather than
     * at construction.
     */
    val scopeProvider: L9.a_2<CoroutineScope> = scopeProvider
}
