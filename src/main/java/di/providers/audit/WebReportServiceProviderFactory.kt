/*
 * Dagger factory that gets a WebReportService by passing its class object to b on the C_2 from the
 * provider. It throws a NullPointerException instead of returning null.
 */
package di.providers.audit

import dagger.internal.Factory
import audit.WebReportService
import ru.C_2

class WebReportServiceProviderFactory(val provider: javax.inject.Provider<C_2>) : Factory<WebReportService> {

  override fun get(): WebReportService {
    val service = provider.get().b(WebReportService::class.java)
    dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method")
    return service
  }
}
