/*
 * Shows the new-transfer Compose screen over a CreateTransferViewModel. The view model is created
 * only when it is first used. Its factory gets this fragment's arguments, which
 * TransferCreatorProvider fills with "placeId" and "autoRoute". The place, person and division
 * pickers answer under the transfer cart's result keys. Each answer is passed to the matching
 * select method, which runs as a coroutine in the view model's scope.
 */
package onekey.places.transfer.createtransfer

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import app.results.Results
import app.transfer.create.CreateTransferScreen
import app.transfer.create.CreateTransferViewModel
import basefragment.BaseFragment
import coroutineenvironment.CoroutineEnvironment
import kotlinx.coroutines.launch
import lifecyclescope.LifecycleScope
import onekey.places.transfer.cart.TransferCartNavigation.TransferCartResults
import screencontent.ScreenWithContent
import ui.screen.AcceptsResult
import viewmodelfactory.ViewModelProviderFactoryHelper

/**
 * The transfer rework's new transfer, which the place detail's navigator opens (createTransfer): the
 * `CreateTransferScreen` over its view model, hosted as the transfer cart hosts its screen. Its pickers hand their
 * choices back under the cart's result keys.
 */
class CreateTransferFragment internal constructor(
    override val results: Results
) : BaseFragment(), AcceptsResult<TransferCartResults<*>> {

    /**
     * This scope is tied to the fragment's lifecycle.
     */
    override val coroutineScope = LifecycleScope(lifecycle, CoroutineEnvironment.current().context)
    override val ui: @Composable () -> Unit = {
        ScreenWithContent(this, viewModel) {
            CreateTransferScreen(viewModel)
        }
    }

    /**
     * NONE does no locking, so the first access must come from one thread only.
     */
    val viewModel: CreateTransferViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val factory = ViewModelProviderFactoryHelper.create(this, "<get-defaultViewModelProviderFactory>(...)", this, arguments)
        ViewModelLazy(CreateTransferViewModel::class, { viewModelStore }, { factory }).value
    }

    /**
     * Results are registered in init, before any view exists. The view model is created only when
     * the first result arrives or the UI first reads it.
     */
    init {
        collectResults {
            collect(TransferCartResults.PlaceId.result) { viewModel.coroutineScope.launch { viewModel.selectPlace(it) } }
            collect(TransferCartResults.PersonId.result) { viewModel.coroutineScope.launch { viewModel.selectPerson(it) } }
            collect(TransferCartResults.DivisionId.result) { viewModel.coroutineScope.launch { viewModel.selectDivision(it) } }
        }
    }

    /**
     * The place detail's navigation factory gets instances through TransferCreatorProvider.
     */
    fun interface TransferCreator {
        fun create(placeId: Int, autoRoute: Boolean): CreateTransferFragment
    }
}
