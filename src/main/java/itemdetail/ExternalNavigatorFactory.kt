/*
 * Dagger factory that builds a new ExternalNavigator on each get(), pulling the screen factory,
 * context and dialog factory from their providers at call time. The context factory is held as a
 * plain Provider<Context>. The dialog factory always comes from ImagesViewFactoryProvider, not
 * from a constructor argument.
 */
package itemdetail

import android.content.Context
import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory
import dagger.internal.Factory
import onekey.images.view.ImagesViewFactoryProvider
import onekey.images.view.ImagesViewFragment
import javax.inject.Provider
import screens.ScreenFactories

class ExternalNavigatorFactory(
        private val screenFactoryProvider: Provider<ScreenFactories.Factory>,
        contextFactory: ApplicationModule_ProvideApplicationContextFactory
) : Factory<ExternalNavigator> {
    private val contextProvider: Provider<Context> = contextFactory
    private val dialogFactoryProvider: Provider<ImagesViewFragment.Factory> = ImagesViewFactoryProvider

    /**
     * Nothing is cached, so two calls give two navigators.
     */
    override fun get(): ExternalNavigator {
        val screenFactory: ScreenFactories.Factory = screenFactoryProvider.get()
        val context: Context = contextProvider.get()
        val dialogFactory: ImagesViewFragment.Factory = dialogFactoryProvider.get()

        return ExternalNavigator(screenFactory, context, dialogFactory)
    }
}
