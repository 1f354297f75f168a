/*
 * Shows a menu of item types to add and turns each choice, and each result returned by the screens
 * it opens, into view model calls or navigation effects. Menu clicks go straight to the view
 * model, and view state only toggles which options are visible. Some results chain into one
 * another: a true OneKeyResult opens nearby tool details keyed to NearbyToolResult, and a true
 * TickResult opens the claim action keyed to QrScanResult. The collected result for that key then
 * goes to briveVex, and a finished BriveVex result closes the screen.
 */
package onekey.addflow.brivenex

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseBindingFragment
import claim.ClaimOwnershipResult
import databinding.ChooseItemTypeBinding
import extensions.show
import javax.inject.Inject
import kotlinx.coroutines.launch
import onekey.addflow.brivenex.BriveNexNavigation.BriveNexResults
import onekey.addflow.brivenex.BriveNexNavigation.BriveNexResults.BriveVex
import onekey.addflow.brivenex.BriveNexNavigation.BriveNexResults.ManufacturerId
import onekey.addflow.brivenex.BriveNexNavigation.BriveNexResults.NearbyToolResult
import onekey.addflow.brivenex.BriveNexNavigation.BriveNexResults.OneKeyResult
import onekey.addflow.brivenex.BriveNexNavigation.BriveNexResults.QrScanResult
import onekey.addflow.brivenex.BriveNexNavigation.BriveNexResults.TickResult
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost
import ui.screen.resultsFlowCollector
import viewstate.ChooseItemTypeViewState

/**
 * The Results instance is injected and exposed for the result collector, and the factory is used
 * only by the view model delegate below.
 */
class BriveNexFragment @Inject constructor(
    override val results: Results,
    factory: BriveNexViewModel.Factory,
) : BaseBindingFragment<ChooseItemTypeBinding>(),
    AcceptsResult<BriveNexResults<*>>, ViewModelHost<ChooseItemTypeBinding, BriveNexViewModel, ChooseItemTypeViewState> {

    // The factory builds the view model, so no default creation extras are passed on.
    override val viewModel: BriveNexViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { factory.create() },
    )

    // Handles the results returned by the screens opened from here.
    init {
        resultsFlowCollector {
            // Manufacturer selection runs inside a coroutine launched from the view model, unlike
            // the handlers that send view effects directly.
            collect(ManufacturerId) {
                viewModel.launch {
                    viewModel.manufacturerSelected(it)
                }
            }

            collect(NearbyToolResult){
                viewModel.sendViewEffect(viewModel.navigation.getItemType(it))
            }

            collect(OneKeyResult){
                // A false result is ignored, so nothing is tracked or opened.
                if (it){
                viewModel.analytics.track(AnalyticsEvent.AddFlow.OneKeyTool)
                viewModel.sendViewEffect(viewModel.navigation.getNearbyToolDetails(NearbyToolResult))
                }
            }

            collect(TickResult){
                if (it){
                // QrScanResult is passed as the key, and the QrScanResult handler below also
                // collects it.
                viewModel.sendViewEffect(viewModel.navigation.chooseClaimAction(null, QrScanResult, null))
                }
            }

            collect(QrScanResult) {
                viewModel.launch {
                    viewModel.briveVex(it)
                }
            }

            collect(BriveVex){
                // Any other claim outcome leaves the screen open.
                if(it is ClaimOwnershipResult.Finished) {
                    viewModel.sendViewEffect(viewModel.navigation.finish)
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParentRoot: Boolean
    ): ChooseItemTypeBinding = ChooseItemTypeBinding.inflate(
        inflater,
        container,
        attachToParentRoot
    )

    override fun ChooseItemTypeBinding.addViewListeners() {
        // The receiver binding is not used here. Listeners are attached only when
        // viewBinding.binding is non-null, otherwise no option responds to clicks.
        viewBinding.binding?.apply {
            menuOptionItem4.setOnClickListener { viewModel.onAddToolClicked() }
            menuOptionItem1.setOnClickListener { viewModel.onAddStrategyListClicked() }
            menuOptionItem3.setOnClickListener { viewModel.onAddActionListClicked() }
            menuOptionItem2.setOnClickListener { viewModel.onAddXtremeClicked() }
            menuOptionQrScan.setOnClickListener { viewModel.onQrScanClicked() }
            menuOptionCreateKit.setOnClickListener { viewModel.onOneKeyClicked() }

            // The button view itself is handed to the view model along with the click.
            btnProducts.setOnClickListener { viewModel.onProductsClicked(btnProducts) }
        }
    }

    override fun ChooseItemTypeBinding.updateView(viewState: ChooseItemTypeViewState) {
        // Each option's visibility follows its own view state flag.
        btnProducts.show(viewState.accountPermitted)
        menuOptionQrScan.show(viewState.isWebFeatureEnabled)
        menuOptionCreateKit.show(viewState.isLocalFeatureEnabled)
    }

    override val title: String
        get() = ""

    /**
     * The cast throws if the host activity is not an AppCompatActivity. It enables the up arrow
     * that onMenuItemSelected handles.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onViewModelInitialized() {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        // Up navigation finishes through the same view effect as a finished claim result.
        android.R.id.home -> {
            viewModel.sendViewEffect(viewModel.navigation.finish)
            true
        }
        else -> super.onMenuItemSelected(menuItem)
    }
}
