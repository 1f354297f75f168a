/*
 * Dagger factory that builds ApiService by calling b on the ru.C_2 its provider returns; a null
 * result makes checkNotNull throw instead of returning.
 */
package onekey.provider

import api.ApiService

internal class ServiceProvider(private val provider: javax.inject.Provider<ru.C_2>) :
    dagger.internal.Factory<ApiService> {
    override fun get(): ApiService {
        val apiClient = provider.get()
        val service = apiClient.b(ApiService::class.java)
        dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method")
        return service
    }
}
