/*
 * Builds a new ItemDetailNavigator on each get(). The screen factory comes from the injected
 * provider, and the rewriter from the fixed StartOrderFactoryProvider.
 */
package itemdetail

import dagger.internal.Factory
import javax.inject.Provider
import repair.order.StartOrderFactoryProvider
import repair.order.StartOrderFragment
import screens.ScreenFactories

class ItemDetailNavigatorFactory(
    private val screenFactoryProvider: Provider<ScreenFactories.Factory>
) : Factory<ItemDetailNavigator> {

    private val rewriterProvider: Provider<StartOrderFragment.StartOrderFactory> = StartOrderFactoryProvider

    override fun get(): ItemDetailNavigator {
        val screenFactory: ScreenFactories.Factory = screenFactoryProvider.get()
        val rewriter: StartOrderFragment.StartOrderFactory = rewriterProvider.get()

        return ItemDetailNavigator(screenFactory, rewriter)
    }
}
