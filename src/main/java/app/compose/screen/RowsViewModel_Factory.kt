/*
 * A Dagger factory that builds a RowsViewModel on each get call. It takes the coroutine scope from
 * the provider it was given and the navigation from NavigationFactory's shared instance. The
 * static create method only wraps the constructor.
 */
package app.compose.screen

import app.nav.di.NavigationFactory
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class RowsViewModel_Factory(
    coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory
) : Factory<RowsViewModel> {
    private val coroutineScope: Provider<out CoroutineScope> = coroutineScope

    /**
     * Reads the shared NavigationFactory instance and treats it as a provider of Navigation; the
     * cast is not checked at runtime because of generic erasure.
     */
    @Suppress("UNCHECKED_CAST")
    private val navigation: Provider<Navigation> = NavigationFactory.INSTANCE as Provider<Navigation>

    /**
     * Constructs a new RowsViewModel on every call from whatever both providers return at that
     * moment.
     */
    override fun get(): RowsViewModel = RowsViewModel(coroutineScope.get(), navigation.get())

    companion object {
        @JvmStatic
        fun create(
            coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory
        ): RowsViewModel_Factory = RowsViewModel_Factory(coroutineScope)
    }
}
