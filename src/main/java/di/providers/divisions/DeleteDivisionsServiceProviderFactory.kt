/*
 * Dagger factory for DeleteDivisionsService. On each get it asks the current C_2 from the provider
 * via b with the service class, and fails through checkNotNull if the result is null.
 */
package di.providers.divisions

import dagger.internal.Factory
import divisions.DeleteDivisionsService
import ru.C_2

class DeleteDivisionsServiceProviderFactory(val provider: javax.inject.Provider<C_2>) : Factory<DeleteDivisionsService> {

  override fun get(): DeleteDivisionsService {
    val service = provider.get().b(DeleteDivisionsService::class.java)
    dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method")
    return service
  }
}
