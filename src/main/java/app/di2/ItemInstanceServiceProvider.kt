package app.di2

import G9.d_2
import L9.a_2
import app.component.AppComponent2
import transfer.signoff.model.SignoffService

class ItemInstanceServiceProvider(
    private val provider: a_2<AppComponent2>
) : d_2<SignoffService> {
    /**
     * Throws NullPointerException instead of returning null when create yields no service.
     */
    override fun get(): SignoffService = provider.get().create(SignoffService::class.java)
        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
