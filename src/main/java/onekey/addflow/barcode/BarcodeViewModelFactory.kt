/*
 * Builds AddItemScanBarcodeViewModel instances. create binds a ResultKey and returns a
 * ViewModelProvider.Factory. When the framework asks that factory for a view model, it pulls
 * dependencies from each Provider and passes them, together with the bound key, to the view model
 * constructor.
 */
package onekey.addflow.barcode

import coroutines.CoroutineScope2
import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import onekey.base.ui.navigation.results.ResultKey
import app.places.local.PlacesInventoryItems
import app.results.Results

class BarcodeViewModelFactory(
        private val stateProvider: Provider<CoroutineScope2>,
        private val scopeProvider: Provider<PlacesInventoryItems>,
        private val navigationProvider: Provider<AddItemScanBarcodeNavigation>,
        private val permissionHelperProvider: Provider<Results>
) : AddItemScanBarcodeViewModel.AssistedFactory {

    /**
     * Each call returns a new anonymous factory that captures this resultKey.
     */
    override fun create(resultKey: ResultKey<String>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // The Providers are read inside create, so dependencies are fetched each time a
                // view model is built, not when the factory is made.
                val state = stateProvider.get()
                val scope = scopeProvider.get()
                val navigation = navigationProvider.get()
                val permissionHelper = permissionHelperProvider.get()

                // modelClass is not consulted; the result is always this view model, cast to VM.
                return AddItemScanBarcodeViewModel(state, scope, navigation, permissionHelper,
                        resultKey ) as VM
            }
        }
    }
}
