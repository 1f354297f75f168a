package onekey.addflow.claimownership

import alertdialog.DialogButton
import alertdialog.DialogState
import app.core.Result
import app.results.Results
import brivevex.di.OwnershipClaimFactory
import brivevex.di.OwnershipClaimProcessor
import claimresult.ClaimOwnershipResult
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import firebase.FirebaseLogger
import kotlinx.coroutines.launch
import mvi.MviViewModel
import onekey.base.ui.navigation.results.ResultKey
import onekey.inventory.dao.InventoryItemDao
import results.ClaimOwnershipResult.Success
import tracking.Tracking

/**
 * A tracking tag's claim: the tag of [params] is claimed at the backend for its item, as soon as its screen shows. A claimed tag answers
 * [ClaimOwnershipResult.Success] under [resultKey]; the tracking options follow where the app can't track in the
 * background, else the claim closes. A refused claim shows why and stays.
 */
class ClaimOwnershipViewModel(
    coroutineScope: CoroutineScope2,
    val navigation: ClaimOwnershipNavigation,
    val inventoryItems: InventoryItemDao,
    private val tracking: Tracking,
    private val ownershipClaimFactory: OwnershipClaimFactory,
    private val ownershipClaimProcessor: OwnershipClaimProcessor,
    private val results: Results,
    val firebase: FirebaseLogger,
    private val resourceProvider: ResourceProvider,
    val params: ClaimOwnershipParams,
    private val resultKey: ResultKey<ClaimOwnershipResult>,
) : MviViewModel<ClaimOwnershipViewModel.State>(coroutineScope, State.Claiming) {

    enum class State { Claiming, Claimed, Refused }

    private var claiming = false

    /** The claim starts once, when the screen first shows its state. */
    override fun onStart() {
        if (!claiming) {
            claiming = true
            claim()
        }
    }

    fun claim() = coroutineScope.launch {
        setState { State.Claiming }
        val result = ownershipClaimProcessor.attachAndClaim(ownershipClaimFactory.create(params))
        if (result is Result.Success) {
            setState { State.Claimed }
            results.setResult(resultKey, Success)
            // 1: the app tracks in the background.
            effect(if (tracking.trackingState() == 1) navigation.pop else navigation.claimAction)
        } else {
            setState { State.Refused }
            val message = (result as? Result.Failure)?.errorMessage ?: (result as? Result.Error)?.errorMessage
            effect(
                DialogState(
                    title = resourceProvider.getString(onekey.base.ui.R.string.ot_error_title),
                    message = message ?: resourceProvider.getString(onekey.base.ui.R.string.failed_to_load_workpad_with_internet),
                    buttons = listOf(DialogButton(resourceProvider.getString(onekey.base.ui.R.string.close))),
                )
            )
        }
    }
}
