/*
 * Factory that supplies BriveNexNavigation instances. It combines a fresh ClaimFlowNavigator from
 * the provider with the two fixed search-screen providers.
 */
package app.addflow.navigation2

import addtoinventory.search.ProductComposeHostProvider
import app.addflow.routing.ClaimFlowNavigator
import app.nortalia.ScannerScreenFactory
import factory.Factory
import onekey.addflow.brivenex.BriveNexNavigation
import provider.Provider

/**
 * Each get() builds a new BriveNexNavigationImpl around a navigator from navigationProvider.
 */
class NavigationFactory(
    val navigationProvider: Provider<ClaimFlowNavigator>,
) : Factory<BriveNexNavigation> {
    /**
     * These are object references, so every navigator built here shares the same two providers;
     * only the delegate differs between instances.
     */
    val productSearchFragmentProvider = ScannerScreenFactory
    val a2iSearchFragmentProvider = ProductComposeHostProvider

    override fun get(): BriveNexNavigation =
        BriveNexNavigationImpl(
            delegate = navigationProvider.get(),
            productSearchFragmentProvider = productSearchFragmentProvider,
            productSearchA2IFragmentProvider = a2iSearchFragmentProvider,
        )
}
