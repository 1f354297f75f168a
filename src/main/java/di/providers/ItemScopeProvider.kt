/*
 * Same lookup as the accounts gateway provider, but for UserApiService: it is fetched from the
 * component on each get and rejected with NullPointerException if null.
 */
package di.providers

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import accounts.UserApiService
import ru.AppComponent2

class ItemScopeProvider(
    private val provider: Provider<AppComponent2>
): Factory<UserApiService> {
    override fun get(): UserApiService {
        val service = provider.get().getInstance(UserApiService::class.java)
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method")
        return service
    }
}
