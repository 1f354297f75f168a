/*
 * Dagger factory that resolves UserDivisionsService by calling b on a freshly provided C_2 with
 * that class. A null result throws a NullPointerException rather than being returned.
 */
package di.providers.divisions

import dagger.internal.Factory
import divisions.UserDivisionsService
import ru.C_2

class UserDivisionsServiceProviderFactory(val provider: javax.inject.Provider<C_2>) : Factory<UserDivisionsService> {

  override fun get(): UserDivisionsService {
    val service = provider.get().b(UserDivisionsService::class.java)
    dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method")
    return service
  }
}
