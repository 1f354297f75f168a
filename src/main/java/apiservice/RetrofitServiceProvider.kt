/*
 * Supplies a FeedbackApi for dependency injection by passing the FeedbackApi class to b on a fresh
 * provider value, and fails if the result is null.
 */
package apiservice

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions
import feedback.FeedbackApi
import ru.C_2

class RetrofitServiceProvider(val retrofitProvider: Provider<C_2>) : Factory<FeedbackApi> {
    override fun get(): FeedbackApi {
        return Preconditions.checkNotNull(
            retrofitProvider.get().b(FeedbackApi::class.java),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
