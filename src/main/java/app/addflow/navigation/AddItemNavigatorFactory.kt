/*
 * Assembles an AddItemNavigator from DI providers: each get() reads all four providers and
 * constructs a fresh navigator, so nothing is cached here.
 */
package app.addflow.navigation

import android.content.Context
import app.di.factory.Factory
import app.di.provider.Provider
import serialnumber.scanner.ScannerFragment
import education.ConnectToUpdateFragment
import app.toolupdate.ConnectToUpdateModule
import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationFragment

class AddItemNavigatorFactory(
    scannerFactoryProvider: Provider<ScannerFragment.ScannerFragmentFactory>,
    purchaseInfoFactoryProvider: Provider<PurchaseInformationFragment.Factory>,
    contextProvider: ApplicationModule_ProvideApplicationContextFactory
) : Factory<AddItemNavigator> {

    val scannerFactoryProvider: Provider<ScannerFragment.ScannerFragmentFactory> = scannerFactoryProvider
    /**
     * Fixed to ConnectToUpdateModule rather than taken from the constructor, so callers cannot
     * supply a different tool update factory.
     */
    val toolUpdateFactoryProvider: Provider<ConnectToUpdateFragment.Factory> = ConnectToUpdateModule
    val purchaseInfoFactoryProvider: Provider<PurchaseInformationFragment.Factory> = purchaseInfoFactoryProvider
    /**
     * The application context factory is held as a Provider of Context; its value feeds the
     * navigator's appSettings intent.
     */
    val contextProvider: Provider<Context> = contextProvider

    /**
     * No provider is read at construction; all four are read on each call.
     */
    override fun get() = AddItemNavigator(
        scannerFactory = scannerFactoryProvider.get(),
        toolUpdateFactory = toolUpdateFactoryProvider.get(),
        purchaseInfoFactory = purchaseInfoFactoryProvider.get(),
        context = contextProvider.get()
    )
}
