/*
 * Builds a new EvtaNexImpl on each get() call. It pulls one value from every provider and passes
 * them in the constructor's parameter order.
 */
package app.addflow.navigation3

import onekey.addflow.editUniqueInfo.EditUniqueInfoScreen as EvnoRelScreen
import app.kits.KitFragmentFactoryProvider
import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInfoFragmentFactoryProvider
import dagger.internal.Factory
import javax.inject.Provider
import serialnumber.scanner.SerialScannerFragmentFactoryProvider

class EvtaNexImplFactory(
    private val purchaseInfoNavigatorProvider: PurchaseInfoFragmentFactoryProvider,
    private val uniqueInfoNavigatorProvider: Provider<EvnoRelScreen.Factory>,
    private val serialScannerProvider: SerialScannerFragmentFactoryProvider,
    private val contextProvider: ApplicationModule_ProvideApplicationContextFactory
)  : Factory<EvtaNexImpl> {
    /**
     * Not a constructor parameter: the kit factory always comes from KitFragmentFactoryProvider
     * itself.
     */
    private val kitNavigatorProvider = KitFragmentFactoryProvider

    /**
     * Each provider is read once per call. Whether two calls share factories depends on what the
     * providers return.
     */
    override fun get(): EvtaNexImpl {
        val purchaseInfoNavigator = purchaseInfoNavigatorProvider.get()
        val kitNavigator = kitNavigatorProvider.get()
        val uniqueInfoNavigator = uniqueInfoNavigatorProvider.get()
        val serialScannerFactory = serialScannerProvider.get()
        val context = contextProvider.get()
        // uniqueInfoNavigator goes into the creator parameter, which EditUniqueInfoAction later
        // reads.
        return EvtaNexImpl(
            purchaseInfoNavigator,
            kitNavigator,
            uniqueInfoNavigator,
            serialScannerFactory,
            context
        )
    }
}
