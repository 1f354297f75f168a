/*
 * Supplies a new MainScreen on each get(), taking a fresh view model factory from the provider.
 */
package app.screen3

import dagger.internal.Factory
import javax.inject.Inject
import javax.inject.Provider

class ScreenFactory @Inject constructor(
    private val provider: Provider<ScreenViewModel.Factory>
) : Factory<MainScreen> {
    override fun get() = MainScreen(provider.get())
}
