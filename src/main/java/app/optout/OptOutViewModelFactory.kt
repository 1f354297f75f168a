/*
 * Creates an OptOutViewModel by taking a coroutine scope and a navigation object from injected
 * providers on every get call. Each call therefore builds a new view model.
 */
package app.optout

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider
import scopes.ViewModelCoroutineScope
import nav.NavigationProvider

class OptOutViewModelFactory(
    coroutineScopeFactory: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
    navigationFactory: NavigationProvider,
) : Factory<OptOutViewModel> {
    val coroutineScopeProvider: Provider<ViewModelCoroutineScope> = coroutineScopeFactory

    /**
     * The element type is unchecked at runtime, so a provider that supplies another navigation
     * type fails only when get passes the value to the constructor.
     */
    @Suppress("UNCHECKED_CAST")
    val navigationProvider: Provider<OptOutNavigation> = navigationFactory as Provider<OptOutNavigation>

    override fun get(): OptOutViewModel {
        val coroutineScope = coroutineScopeProvider.get()
        val navigation = navigationProvider.get()
        return OptOutViewModel(coroutineScope, navigation)
    }
}
