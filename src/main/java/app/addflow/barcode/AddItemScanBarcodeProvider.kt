/*
 * Supplies a BarcodeViewModelFactory each time get is called. The factory is built from four
 * providers: a coroutine scope factory, a places inventory items factory, a navigator factory
 * object and a results provider. The providers are stored once at construction and passed on
 * without calling get, so the built factory decides when each dependency is obtained.
 */
package app.addflow.barcode

import app.addflow.navigation.AddItemScanBarcodeNavigatorFactory
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import onekey.addflow.barcode.AddItemScanBarcodeNavigation
import onekey.addflow.barcode.BarcodeViewModelFactory
import app.places.local.PlacesInventoryItems
import placesinventory.PlacesInventoryItemsFactory
import app.results.Results
import scope.CoroutineScope2
import provider.Provider
import factory.Factory

class AddItemScanBarcodeProvider(
    coroutineScopeFactory: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    placesInventoryItemsFactory: PlacesInventoryItemsFactory,
    val results: Provider<Results>
) : Factory<BarcodeViewModelFactory> {
    val coroutineScope: Provider<CoroutineScope2> = coroutineScopeFactory

    /**
     * The generic cast is checked at runtime only against the raw Provider type, so a wrong
     * element type would surface only where a value is read.
     */
    @Suppress("UNCHECKED_CAST")
    val placesInventoryItems: Provider<PlacesInventoryItems> =
        placesInventoryItemsFactory as Provider<PlacesInventoryItems>

    @Suppress("UNCHECKED_CAST")
    val navigation: Provider<AddItemScanBarcodeNavigation> =
        AddItemScanBarcodeNavigatorFactory as Provider<AddItemScanBarcodeNavigation>

    override fun get(): BarcodeViewModelFactory {
        return BarcodeViewModelFactory(
            stateProvider = coroutineScope,
            scopeProvider = placesInventoryItems,
            navigationProvider = navigation,
            permissionHelperProvider = results
        )
    }
}
