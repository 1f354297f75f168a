/*
 * Dagger factory that returns a LegalAgreementsLegacyEndpoint, obtained by calling b with its
 * class object on the provider's C_2. The value is checked to be non-null, and a
 * NullPointerException is thrown otherwise.
 */
package di.providers.legal

import dagger.internal.Factory
import app.legal.LegalAgreementsLegacyEndpoint
import ru.C_2

class LegalAgreementsLegacyEndpointProviderFactory(val provider: javax.inject.Provider<C_2>) : Factory<LegalAgreementsLegacyEndpoint> {

  override fun get(): LegalAgreementsLegacyEndpoint {
    val service = provider.get().b(LegalAgreementsLegacyEndpoint::class.java)
    dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method")
    return service
  }
}
