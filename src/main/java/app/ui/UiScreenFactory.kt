/*
 * Builds a new UiScreen per get(), pulling a fresh view-model factory from the provider.
 */
package app.ui

import dagger.internal.Factory
import javax.inject.Provider

class UiScreenFactory(provider: ToolDetailsViewModelFactoryProvider) : Factory<UiScreen> {
    @Suppress("UNCHECKED_CAST")
    private val provider: Provider<ToolDetailsViewModel.Factory> =
        provider as Provider<ToolDetailsViewModel.Factory>

    /**
     * Nothing is cached, so every call yields a separate screen.
     */
    override fun get(): UiScreen {
        val factory = provider.get()
        return UiScreen(factory)
    }
}
