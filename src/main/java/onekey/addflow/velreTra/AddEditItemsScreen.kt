/*
 * Hosts the add/edit items composable in a dialog screen and routes results returned from other
 * screens into its view model. Each result for manufacturer, category, division, person, place,
 * kit or purchase info is applied to the group whose key is pending. Unique info and serial
 * numbers are applied to the pending item. Barcodes go straight to the view model. Each pending
 * key is cleared as it is read, so one selection is applied at most once.
 */
package onekey.addflow.velreTra

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import core.AppSettingsStore
import coroutines.ScreenCoroutineScope
import dialogs.DialogScreen
import editor.AddEditItemsViewModel
import velreTra.VelreTraViewModel
import editor.ApplyCategory
import editor.ApplyDivision
import editor.ApplyKit
import editor.ApplyManufacturer
import editor.ApplyPerson
import editor.ApplyPlace
import editor.ApplyPurchaseInfo
import editor.ApplySerialNumber
import editor.ApplyUniqueInfo
import onekey.addflow.velreTra.EvtaNex.ResultsKey
import app.results.Results
import ui.screen.AcceptsResult
import viewmodels.ScreenViewModelFactory
import editor.AddEditItemsScreen as VelreTraScreenFunction

class VelreTraScreen(
    settings: AppSettingsStore,
    override val results: Results,
) : DialogScreen(), AcceptsResult<EvtaNex.ResultsKey<*>> {

    // View model built from this fragment's store with a factory that gets the fragment's arguments
    private val viewModel: AddEditItemsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access rather than at construction, so the arguments and view model store
        // are read only when the UI or a result handler first needs the view model.
        val factory = ScreenViewModelFactory(defaultViewModelProviderFactory, this, arguments)
        ViewModelProvider(viewModelStore, factory, CreationExtras.Empty)
            .get(AddEditItemsViewModel::class.java)
    }

    /**
     * Ties coroutine work to this screen's lifecycle, running on the context supplied by the
     * settings store.
     */
    override val coroutineScope: ScreenCoroutineScope = ScreenCoroutineScope(lifecycle, settings.coroutineContext)

    /**
     * The composable is an extension on the screen's coroutine scope, so it is invoked with that
     * scope as its receiver.
     */
    override val ui: @Composable (() -> Unit) = {
        coroutineScope.VelreTraScreenFunction(viewModel)
    }

    init {
        // Handlers are registered during construction so results that arrive as the screen is
        // recreated are still collected.
        collectResults {
            collect(ResultsKey.ManufacturerId) { manufacturerId ->
                (viewModel.pendingKey.getAndSet(null) as? VelreTraViewModel.GroupKey)?.let {
                    viewModel.setGroupStateFor(it, ApplyManufacturer(viewModel, manufacturerId, null))
                }
            }
            collect(ResultsKey.CategoryId) { categoryId ->
                (viewModel.pendingKey.getAndSet(null) as? VelreTraViewModel.GroupKey)?.let {
                    viewModel.setGroupStateFor(it, ApplyCategory(viewModel, categoryId, null))
                }
            }
            collect(ResultsKey.DivisionId) { divisionId ->
                (viewModel.pendingKey.getAndSet(null) as? VelreTraViewModel.GroupKey)?.let {
                    viewModel.setGroupStateFor(it, ApplyDivision(viewModel, divisionId, null))
                }
            }
            collect(ResultsKey.PersonId) { personId ->
                (viewModel.pendingKey.getAndSet(null) as? VelreTraViewModel.GroupKey)?.let {
                    viewModel.setGroupStateFor(it, ApplyPerson(viewModel, personId, null))
                }
            }
            collect(ResultsKey.PlaceId) { placeId ->
                (viewModel.pendingKey.getAndSet(null) as? VelreTraViewModel.GroupKey)?.let {
                    viewModel.setGroupStateFor(it, ApplyPlace(viewModel, placeId, null))
                }
            }
            collect(ResultsKey.KitId) { kitId ->
                (viewModel.pendingKey.getAndSet(null) as? VelreTraViewModel.GroupKey)?.let {
                    viewModel.setGroupStateFor(it, ApplyKit(viewModel, kitId, null))
                }
            }
            // Unlike the id results above, purchase info is applied without passing the view
            // model.
            collect(ResultsKey.PurchaseInfoResult) { purchaseInfo ->
                (viewModel.pendingKey.getAndSet(null) as? VelreTraViewModel.GroupKey)?.let {
                    viewModel.setGroupStateFor(it, ApplyPurchaseInfo(purchaseInfo, null))
                }
            }
            // Barcode results skip the pending key entirely, leaving it untouched.
            collect(ResultsKey.Barcode) {
                viewModel.onBarcodeResult(it)
            }
            collect(ResultsKey.UniqueInfo) { uniqueInfo ->
                (viewModel.pendingKey.getAndSet(null) as? VelreTraViewModel.ItemKey)?.let {
                    viewModel.setItemStateFor(it, ApplyUniqueInfo(uniqueInfo, null))
                }
            }
            collect(ResultsKey.SerialScanner) { serialNumber ->
                (viewModel.pendingKey.getAndSet(null) as? VelreTraViewModel.ItemKey)?.let {
                    viewModel.setItemStateFor(it, ApplySerialNumber(serialNumber, viewModel, null))
                }
            }
        }
    }

    /**
     * Creates a screen for the given VelreTraParams.
     */
    interface Factory {
        /**
         * Lets callers build the screen from VelreTraParams without supplying the settings store
         * and results themselves.
         */
        fun create(params: VelreTraParams): VelreTraScreen
    }
}
