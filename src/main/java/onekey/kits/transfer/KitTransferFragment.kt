/*
 * Shows a kit's transfer state from KitTransferViewModel and runs the transfer itself through
 * ToolTransfers. The person and division pickers answer ids under KitTransferResults, and each
 * answer goes to a PersonSelectedAction or a DivisionSelectedAction run in the view model's scope.
 * On success the fragment sets true under the view model's result key and pops; otherwise it shows
 * a dialog with the error.
 */
package onekey.kits.transfer

import alertdialog.DialogButton
import alertdialog.DialogState
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.Result
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle.BundleKeyFactory
import app.results.Results
import app.util4.BaseTwoArgFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentKitTransferBinding
import kittransfer.KitTransferState
import kotlinx.coroutines.launch
import onekey.base.ui.navigation.results.ResultKey
import onekey.kits.detail.KitDetailNavigation
import onekey.kits.transfer.KitTransferNavigation.KitTransferResults
import onekey.tooltransfers.repo.ToolTransfers
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

/**
 * A kit's transfer (app.navigation.kits.TransferKitAction), opened with the kit's id and the result
 * that it answers under: the kit, and the person and division that its items go to, which the
 * pickers hand back. Transfer sends the view model's request through the tool transfers; a made
 * transfer answers true and goes back, a refused one shows why.
 */
class KitTransferFragment(
    override val results: Results,
    viewModelFactory: KitTransferViewModel.KitTransferViewModelFactory,
    private val toolTransfers: ToolTransfers,
    private val navigation: KitTransferNavigation,
) : BaseTwoArgFragment<FragmentKitTransferBinding, Long, KitDetailNavigation.KitDetailResults<*>>(),
    ViewModelHost<FragmentKitTransferBinding, KitTransferViewModel, KitTransferState>,
    AcceptsResult<KitTransferResults<*>> {

    override val BUNDLE_KEY_1: BundleKey<Long> = BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<KitDetailNavigation.KitDetailResults<*>> = BundleKeyFactory.createKey2(this)

    private val kitId: Long by arg1()
    private val resultKey: KitDetailNavigation.KitDetailResults<*> by arg2()

    /**
     * The key arrives as any KitDetailResults and is cast to a Boolean key for the factory;
     * KitHasBeenTransferred, the only member shown, is a Boolean key.
     */
    @Suppress("UNCHECKED_CAST")
    override val viewModel: KitTransferViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory.create(kitId, resultKey as ResultKey<Boolean>) }
    )

    init {
        // The collectors are registered when the fragment is constructed, ahead of its view.
        collectResults {
            // The action is built with the view model and the picked id and invoked inside
            // viewModel.launch, so it runs in the view model's scope.
            collect(KitTransferResults.PersonId) { viewModel.launch { PersonSelectedAction(viewModel, it)() } }
            collect(KitTransferResults.DivisionId) { viewModel.launch { DivisionSelectedAction(viewModel, it)() } }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentKitTransferBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {}

    override fun FragmentKitTransferBinding.updateView(viewState: KitTransferState) {
        tvKitName.text = viewState.kitName
        tvKitNumber.text = viewState.kitNumber
        tvKitPlace.text = viewState.kitPlace
        tvKitItemCount.text = viewState.kitItemCount
        tvStatus.text = viewState.statusText
        // An empty person or division text falls back to the button's default label, so a picker
        // with nothing chosen still shows a prompt.
        btnPerson.text = viewState.personText.ifEmpty { getString(R.string.kit_transfer_person) }
        btnDivision.text = viewState.divisionText.ifEmpty { getString(R.string.kit_transfer_division) }
    }

    override fun FragmentKitTransferBinding.addViewListeners() {
        btnPerson.setOnClickListener { viewModel.dispatch(navigation.searchablePersonList()) }
        btnDivision.setOnClickListener { viewModel.dispatch(navigation.searchableDivisionList) }
        btnTransfer.setOnClickListener { viewModel.launch { transfer() } }
    }

    private suspend fun transfer() {
        // await suspends until the transfer settles; the request is read from the view model at
        // the moment Transfer is tapped.
        val error = when (val result = toolTransfers.transferTools(viewModel.transferRequest).await()) {
            is Result.Success -> {
                // The result goes under the view model's resultKey, the one this fragment passed
                // to the factory, and the early return skips the dialog.
                viewModel.results.setResult(viewModel.resultKey, true)
                viewModel.dispatch(navigation.pop)
                return
            }
            is Result.Error -> result.errorMessage
            else -> getString(R.string.network_error)
        }
        // Any result other than Success or Error gets the network_error text, and the dialog has a
        // single OK button.
        viewModel.dispatch(DialogState(getString(R.string.something_bad_happened), error, listOf(DialogButton(getString(R.string.ok_button)))))
    }
}
