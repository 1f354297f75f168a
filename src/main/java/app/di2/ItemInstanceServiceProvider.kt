/*
 * Builds a SignoffService on each get() by asking the AppComponent2 from the provider to create
 * that interface.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import app.component.AppComponent2
import transfer.signoff.model.SignoffService

class ItemInstanceServiceProvider(
    private val provider: Provider<AppComponent2>
) : Factory<SignoffService> {
    /**
     * A null from create throws here, so get() never returns null.
     */
    override fun get(): SignoffService = provider.get().create(SignoffService::class.java)
        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
