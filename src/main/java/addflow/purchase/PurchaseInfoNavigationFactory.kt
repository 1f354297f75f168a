/*
 * Dagger factory that builds a new PurchaseInfoNavigation on each get. It pulls the purchase-info
 * fragment factory from the injected provider and the kit factory from a fixed provider object.
 */
package addflow.purchase

import dagger.internal.Factory
import javax.inject.Provider
import app.inventory.ui.EvnoRelScreen.ToolDetailFragmentFactory
import app.inventory.ui.EvnoRelScreenFactoryProvider
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInfoFragmentFactoryProvider
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationFragment

class PurchaseInfoNavigationFactory(
    purchaseInfoFactoryProvider: PurchaseInfoFragmentFactoryProvider
) : Factory<PurchaseInfoNavigation> {
    private val purchaseInfoFactoryProvider: Provider<PurchaseInformationFragment.Factory> = purchaseInfoFactoryProvider
    /**
     * The kit factory source is not injected; it is always EvnoRelScreenFactoryProvider.
     */
    private val kitFactoryProvider: Provider<ToolDetailFragmentFactory> = EvnoRelScreenFactoryProvider

    override fun get(): PurchaseInfoNavigation {
        return PurchaseInfoNavigation(
            purchaseInfoFactoryProvider.get(),
            kitFactoryProvider.get()
        )
    }

    companion object {
        /**
         * Static entry point that only forwards to the constructor.
         */
        fun create(
            purchaseInfoFactoryProvider: PurchaseInfoFragmentFactoryProvider,
        ): PurchaseInfoNavigationFactory {
            return PurchaseInfoNavigationFactory(purchaseInfoFactoryProvider)
        }
    }
}
