/*
 * Builds a new VelreTraFlow on each get() call. Both screen factories come from injected
 * providers, while the product-search and need-help providers are fixed objects.
 */
package app.addflow.navigation3

import addtoinventory.search.ProductComposeHost
import addtoinventory.search.ProductComposeHostProvider
import app.addtools.AddToolsDialog
import app.addtools.NeedHelpFactory
import dagger.internal.Factory
import javax.inject.Provider
import onekey.addflow.velreTra.VelreTraScreen

class VelreTraFlowFactory(
    private val navigatorProvider: Provider<VelreTraScreen.Factory>,
    private val secondNavigatorProvider: Provider<VelreTraScreen.Factory>,
) : Factory<VelreTraFlow> {
    /**
     * Fixed, not injected: these objects serve as the providers themselves.
     */
    private val productSearchProvider: Provider<ProductComposeHost> = ProductComposeHostProvider
    private val needHelpProvider: Provider<AddToolsDialog> = NeedHelpFactory

    override fun get(): VelreTraFlow {
        val navigator = navigatorProvider.get()
        val secondNavigator = secondNavigatorProvider.get()
        // navigator and secondNavigator share a type, so swapping them here would still compile.
        // The claims and add-items screens would then go through each other's factory.
        return VelreTraFlow(
            navigator,
            productSearchProvider,
            secondNavigator,
            needHelpProvider,
        )
    }
}
