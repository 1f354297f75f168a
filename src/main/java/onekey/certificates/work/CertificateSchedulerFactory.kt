/*
 * Dagger factory that creates a new CertificateScheduler on every get call, reading the AppVersion
 * from the provider at that moment.
 */
package onekey.certificates.work

import app.core.AppVersion
import com.ralvalia.onekey.core.di.modules.ApplicationTypeModule_Companion_ProvideAppVersionFactory

internal class CertificateSchedulerFactory(
    appTypeProvider: ApplicationTypeModule_Companion_ProvideAppVersionFactory,
) : dagger.internal.Factory<CertificateScheduler> {

    private val appTypeProvider: javax.inject.Provider<AppVersion> = appTypeProvider

    override fun get(): CertificateScheduler {
        return CertificateScheduler(appTypeProvider.get())
    }
}
