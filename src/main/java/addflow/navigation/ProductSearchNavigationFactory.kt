/*
 * Builds ProductSearchNavigationImpl instances. Each get() takes a fresh router from
 * KitItemsFactoryProvider but passes the NortaLia fragment provider itself, so the fragment is
 * fetched only when the scanner route is invoked.
 */
package addflow.navigation

import app.nortalia.NortaLiaFragmentProvider
import factories.Factory
import kititems.KitItemsFactoryProvider
import kititems.KitItemsScreen
import onekey.addflow.product.search.ProductSearchNavigation
import onekey.addflow.product.search.NortaLiaFragment
import providers.Provider

class ProductSearchNavigationFactory(
    nortaLiaFragmentProvider: NortaLiaFragmentProvider
) : Factory {
    private val searchRouterProvider: Provider<KitItemsScreen.KitItemsScreenCreator> = KitItemsFactoryProvider
    private val productSearchProvider: Provider<NortaLiaFragment> = nortaLiaFragmentProvider

    override fun get(): ProductSearchNavigation = ProductSearchNavigationImpl(
        productSearchRouter = searchRouterProvider.get(),
        nortaLiaFragmentProvider = productSearchProvider
    )

    companion object {
        // @JvmStatic lets Java callers use ProductSearchNavigationFactory.create(...) directly
        // instead of going through Companion; the method only calls the constructor.
        @JvmStatic
        fun create(nortaLiaFragmentProvider: NortaLiaFragmentProvider): ProductSearchNavigationFactory {
            return ProductSearchNavigationFactory(nortaLiaFragmentProvider)
        }
    }
}
