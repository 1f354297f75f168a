/*
 * Dagger factory that builds a new AccountsRepositoryImpl on each get call, taking the gateway
 * service from its provider at that moment.
 */
package accounts

import dagger.internal.Factory
import javax.inject.Provider

class AccountsRepositoryFactory(
        private val serviceProvider: Provider<AccountsGatewayService>
) : Factory<AccountsRepository> {

    override fun get(): AccountsRepository {
        return AccountsRepositoryImpl(
                serviceProvider.get()
        )
    }

}
