/*
 * Dagger factory that looks up AccountsGatewayService on the component from the provider on every
 * get. It throws NullPointerException with the given message when the lookup returns null.
 */
package di.providers

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import accounts.AccountsGatewayService
import ru.AppComponent2

class DetailScopeProvider(
    private val provider: Provider<AppComponent2>
): Factory<AccountsGatewayService> {
    override fun get(): AccountsGatewayService {
        val service = provider.get().getInstance(AccountsGatewayService::class.java)
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method")
        return service
    }
}
