/*
 * Dagger factory for LegalAgreementsEndpoint. It passes that class to b on the C_2 taken from the
 * provider on each get, and checkNotNull turns a null result into a NullPointerException.
 */
package di.providers.legal

import dagger.internal.Factory
import app.legal.LegalAgreementsEndpoint
import ru.C_2

class LegalAgreementsEndpointProviderFactory(val provider: javax.inject.Provider<C_2>) : Factory<LegalAgreementsEndpoint> {

  override fun get(): LegalAgreementsEndpoint {
    val service = provider.get().b(LegalAgreementsEndpoint::class.java)
    dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method")
    return service
  }
}
