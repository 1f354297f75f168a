/*
 * Collects a new transfer's items from three sources: the transfer list, a kit's items and the
 * scanner. Each source answers under its own result key, and collectResults hands each answer to
 * the view model. Adding items only updates the view model's two id sets. Each change to the view
 * state redraws the count and one button per gathered kit. The list, scan and next buttons only
 * forward their taps.
 */
package onekey.places.transfer.additemstotransfer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import app.results.Results
import app.util4.BindingBaseFragment
import com.ralvalia.mymilwaukee.databinding.FragmentAddItemsToTransferBinding
import tangle.viewmodel.fragment.tangleViewModel
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

/**
 * The items of a new transfer, made by its [Factory] with the app's [Results]: gathered from the transfer list, a kit's
 * items (a kit gathered, tapped) and the scanner, each answering under its [AddItemsToTransferResults] key; Next opens the
 * transfer's summary.
 */
class AddItemsToTransferFragment(override val results: Results) : BindingBaseFragment<FragmentAddItemsToTransferBinding>(),
    ViewModelHost<FragmentAddItemsToTransferBinding, AddItemsToTransferViewModel, AddItemsToTransferViewModel.ViewState>,
    AcceptsResult<AddItemsToTransferResults<*>> {

    override val viewModel: AddItemsToTransferViewModel by tangleViewModel()

    /**
     * A list result replaces the ids gathered so far, while kit, scanner and selection results add
     * to them.
     */
    val resultJob = collectResults {
        collect(AddItemsToTransferResults.TransferListResult) { viewModel.onListResult(it) }
        collect(AddItemsToTransferResults.TransferKitResult) { viewModel.onKitResult(it) }
        collect(AddItemsToTransferResults.ScannerResult) { viewModel.onScannerResult(it) }
        collect(AddItemsToTransferResults.SelectedIds) { viewModel.onSelectedIds(it) }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentAddItemsToTransferBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() = Unit

    override fun FragmentAddItemsToTransferBinding.updateView(viewState: AddItemsToTransferViewModel.ViewState) {
        tvAddItemsCount.text = viewState.countText
        // Clears the kit buttons before adding them again, so each update rebuilds the row instead
        // of adding duplicates.
        llAddItemsKits.removeAllViews()
        // The kits come in the order they were first gathered. A kit the repository can't find is
        // labelled with its id.
        for ((kitId, name) in viewState.kits) {
            llAddItemsKits.addView(Button(llAddItemsKits.context).apply {
                text = name
                // Opens that kit's items screen with its add-to-check-out-list button shown.
                setOnClickListener { viewModel.onKitClicked(kitId) }
            })
        }
    }

    override fun FragmentAddItemsToTransferBinding.addViewListeners() {
        btnAddItemsList.setOnClickListener { viewModel.onListClicked() }
        btnAddItemsScan.setOnClickListener { viewModel.onScanClicked() }
        btnAddItemsNext.setOnClickListener { viewModel.onNextClicked() }
    }

    /**
     * Takes nullable params; the navigator passes a new, empty AddItemsToTransferParams.
     */
    interface Factory {
        fun createFragment(params: AddItemsToTransferParams?): AddItemsToTransferFragment
    }
}
