/*
 * Hosts the transfer cart screen: a Compose body driven by a TransferCartViewModel, plus listeners
 * for the place, person and division choices that other screens return. Instances are built by
 * TransferCartFragmentFactory, which fills the arguments bundle that is handed to the view model
 * factory. Each returned result is passed to the view model inside the view model's own coroutine
 * scope.
 */
package onekey.places.transfer.cart

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import basefragment.BaseFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListNavigation.TransferInventoryItemsListResults.TransferCartSelectedItemsResult
import coroutineenvironment.CoroutineEnvironment
import kotlinx.coroutines.launch
import lifecyclescope.LifecycleScope
import onekey.places.transfer.cart.TransferCartNavigation.TransferCartResults
import app.results.Results
import ui.screen.AcceptsResult
import screencontent.ScreenWithContent
import transfercartui.TransferCartBody
import transfercartui.TransferCartViewModel
import viewmodelfactory.ViewModelProviderFactoryHelper

class TransferCartFragment internal constructor(
    override val results: Results
) : BaseFragment(), AcceptsResult<TransferCartResults<*>> {

    override val coroutineScope = LifecycleScope(lifecycle, CoroutineEnvironment.current().context)
    /**
     * Both the screen wrapper and the body read the lazily created viewModel, so the view model is
     * built when this content first composes, or earlier if a result arrives first.
     */
    override val ui: @Composable () -> Unit = {
        ScreenWithContent(this, viewModel) {
            TransferCartBody(viewModel)
        }
    }

    /**
     * NONE drops synchronization, so the first access must come from a single thread.
     * ViewModelLazy fetches the instance from viewModelStore, so the same view model is returned
     * for as long as that store holds it.
     */
    private val viewModel: TransferCartViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val factory = ViewModelProviderFactoryHelper.create(
            this,
            "<get-defaultViewModelProviderFactory>(...)",
            this,
            arguments
        )
        ViewModelLazy(TransferCartViewModel::class, { viewModelStore }, { factory }).value
    }

    /**
     * Each key carries its own value type, so selectPlace receives an Int while selectPerson and
     * selectDivision receive a Long.
     */
    init {
        collectResults {
            collect(TransferCartResults.PlaceId.result) {
                viewModel.coroutineScope.launch {
                    viewModel.selectPlace(it)
                }
            }
            collect(TransferCartResults.PersonId.result) {
                viewModel.coroutineScope.launch {
                    viewModel.selectPerson(it)
                }
            }
            collect(TransferCartResults.DivisionId.result) {
                viewModel.coroutineScope.launch {
                    viewModel.selectDivision(it)
                }
            }
        }
    }

    interface TransferCartFragmentFactory {
        fun create(
            transferCartParams: TransferCartParams?,
            resultKey: TransferCartSelectedItemsResult

        ): TransferCartFragment
    }
}
