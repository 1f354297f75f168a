/*
 * Builds a ScreenViewModelFactory from an injected coroutine scope provider and a shared
 * navigation provider.
 */
package app.screen3

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import dagger.internal.Factory
import slider.ScreenNavigationFactory
import javax.inject.Provider
import scope.CoroutineScope2

class ScreenFactoryProvider(
    scopeProvider: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
) : Factory<ScreenViewModelFactory> {
    private val scopeProvider: Provider<CoroutineScope2> = scopeProvider
    /**
     * The shared navigation factory instance is reused as the navigation provider for every
     * factory built here.
     */
    @Suppress("UNCHECKED_CAST")
    private val navigationProvider = ScreenNavigationFactory.INSTANCE as Provider<ScreenNavigation>

    override fun get(): ScreenViewModelFactory {
        return ScreenViewModelFactory(
            scopeProvider = scopeProvider,
            navigationProvider = navigationProvider
        )
    }
}
