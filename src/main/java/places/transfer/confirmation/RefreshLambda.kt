/*
 * Each invocation launches a coroutine in the view model's scope that runs
 * TransferKitItemsNavigator with that view model.
 */
package places.transfer.confirmation

import kotlinx.coroutines.launch

internal class RefreshLambda(
    private val viewModel: MaterialScreenState,
) : () -> Unit {

    override fun invoke() {
        viewModel.coroutineScope.launch {
            TransferKitItemsNavigator(viewModel)
        }
    }
}
