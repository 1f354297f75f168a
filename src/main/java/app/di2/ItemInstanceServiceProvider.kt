package app.di2

import dagger.internal.Factory
import L9.a_2
import app.component.AppComponent2
import transfer.signoff.model.SignoffService

class ItemInstanceServiceProvider(
    private val provider: a_2<AppComponent2>
) : Factory<SignoffService> {
    /**
     * Throws NullPointerException instead of returning null when create yields no service.
     */
    override fun get(): SignoffService = provider.get().create(SignoffService::class.java)
        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
