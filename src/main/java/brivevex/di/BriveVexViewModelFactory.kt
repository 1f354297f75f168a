package brivevex.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import claimresult.ClaimOwnershipResult
import onekey.addflow.claimownership.ClaimOwnershipFactory
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.addflow.claimownership.ClaimOwnershipViewModel
import onekey.base.ui.navigation.results.ResultKey

/**
 * A factory for creating instances of [ClaimOwnershipViewModel].
 * This factory is responsible for providing the necessary dependencies to the ViewModel.
 * It uses a [ClaimOwnershipFactory] to get the dependencies from, and also takes
 * the [ClaimOwnershipParams] and [ResultKey] as parameters.
 *
 * @param briveVexFactory The factory to get the dependencies from.
 * @param params The parameters for the claim ownership process.
 * @param resultKey The key to use for returning results.
 */
class BriveVexViewModelFactory(
    private val briveVexFactory: ClaimOwnershipFactory,
    private val params: ClaimOwnershipParams,
    private val resultKey: ResultKey<ClaimOwnershipResult>,
) : ViewModelProvider.Factory {
    /**
     * Creates an instance of the given [ViewModel] class.
     * In this case, it creates a [ClaimOwnershipViewModel].
     * It fetches the required dependencies from the [briveVexFactory] and passes them
     * to the ViewModel's constructor.
     *
     * @param modelClass The class of the ViewModel to create.
     * @return A new instance of [ClaimOwnershipViewModel].
     */
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // modelClass is never checked, so this factory must only be asked for
        // ClaimOwnershipViewModel. The cast to VM is unchecked, so a request for any other class
        // fails with a ClassCastException where the caller uses the result, not here. Each call
        // asks every provider for its value again, and passes in the same params and resultKey.
        return ClaimOwnershipViewModel(
            coroutineScope = briveVexFactory.coroutineScope.get(),
            navigation = briveVexFactory.navigation.get(),
            inventoryItems = briveVexFactory.inventoryItems.get(),
            tracking = briveVexFactory.tracking.get(),
            ownershipClaimFactory = briveVexFactory.ownershipClaimFactory.get(),
            ownershipClaimProcessor = briveVexFactory.ownershipClaimProcessor.get(),
            results = briveVexFactory.results.get(),
            firebase = briveVexFactory.firebase.get(),
            resourceProvider = briveVexFactory.resourceProvider.get(),
            params = params,
            resultKey = resultKey,
        ) as VM
    }
}
