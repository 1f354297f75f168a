/*
 * Drives a scan screen: each scanned or typed value goes through the ScanRoute table, which picks
 * a handler by pattern, and problems surface as dialog effects. onStart launches the scan-result
 * collection and re-checks the submit button, and onStop cancels that collection. An ownership
 * response for a free item hands the claim parameters back under resultKey and pops the screen,
 * while other statuses show a dialog. currentText is shared by the submit check and the
 * invalid-input paths.
 */
package addflow.trackingtag

import alertdialog.DialogButton
import alertdialog.DialogState
import app.results.BriveVexLauncher
import com.ralvalia.onekey.core.R as LR
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mvi.MviViewModel
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKey
import onekey.data.primitive.ToolId
import onekey.data.primitive.ToolIdWithClaimKeyLink
import onekey.tracker.data.OwnershipStatusTrackingTagResponse
import ownership.ClaimUseCase
import ownership.OwnershipStatus
import settings.AppSettingsStore
import settings2.Result
import settings2.ScanRoute
import settings2.addTlsRoute
import tracking.OwnershipTracker

internal class EquipmentTrackerQrScanViewModel(
    settingsFileManager: AppSettingsStore,
    val resourceProvider: ResourceProvider,
    private val claimUseCase: ClaimUseCase,
    val ownershipTracker: OwnershipTracker,
    val claimLauncher: BriveVexLauncher,
    val navigation: EquipmentTrackerQrScanNavigation,
    val resultKey: ResultKey<ClaimOwnershipParams>,
) : MviViewModel<ItemDetailRewriteState>(
    settingsFileManager,
    ItemDetailRewriteState(
        false,
        title = "",
        subtitle = "",
        submitButtonText = "",
        submitEnabled = false,
        E4BImageCdnUrl = "",
    ),
) {

    // Exposed events
    val submitEnabledEvent: MutableLiveEvent<Boolean> = MutableLiveEvent()

    // States
    var lastAssetCode = ""
    /**
     * Last text given to setSubmitEnabled, so onStart can restore the submit state after a stop
     * and start.
     */
    private var currentText = ""
    var lastToolId = ""

    /**
     * Kept so onStop can cancel the collection launched in onStart, leaving at most one collection
     * per start.
     */
    private var collectJob: Job? = null

    override fun onStart() {
        super<MviViewModel>.onStart()
        // The collection is launched first, then the submit state is rebuilt from the saved text.
        collectJob = coroutineScope.launch { collectScanResults() }
        setSubmitEnabled(currentText)
    }

    override fun onStop() {
        collectJob?.cancel()
        super<MviViewModel>.onStop()
    }

    /**
     * Built once, on first access, so every handler below captures this view model.
     */
    val scanFlow: ScanRoute by lazy {
        ScanRoute {
            addTlsRoute { result -> onScanResult(result) }
            addRoute(AssetCodeValidator.pattern) { assetCode, _ ->
                onAssetCodeSubmitted(assetCode)
            }
            ToolIdWithClaimKeyLink { response, ownershipParams ->
                onOwnershipResponse(response, ownershipParams)
            }
            // A composite code becomes a ToolId, and handleToolSelection runs in the view model's
            // coroutine scope.
            addRoute(BarcodePatterns.compositeCodePattern) { toolId, _ ->
                val id = ToolId(1, toolId)
                coroutineScope.launch {
                    handleToolSelection(id)
                }
            }
            // Values no route matches get the same handling as an invalid asset code: submit is
            // checked, a dialog is shown and the saved text is cleared.
            fallback = { value ->
                setSubmitEnabled(value)
                showMessage(
                    message = resourceProvider.getString(LR.string.invalid_barcode_submit_another),
                    title = resourceProvider.getString(LR.string.request_number),
                )
                setState { state ->
                    currentText = ""
                    state
                }
            }
        }
    }

    private fun onOwnershipResponse(response: OwnershipStatusTrackingTagResponse, params: ClaimOwnershipParams) {
        when (response.ownershipStatus) {
            OwnershipStatus.NOT_OWNED -> {
                // The result is set before the pop, so the caller can read it as this screen
                // closes.
                claimLauncher.setResult(resultKey, params)
                effect(navigation.pop)
            }

            OwnershipStatus.OWNED_BY_OTHER -> {
                showMessage(resourceProvider.getString(LR.string.claimed_other_message))
            }

            OwnershipStatus.UNAVAILABLE -> {
                showMessage(resourceProvider.getString(LR.string.claim_not_available_message))
            }

            OwnershipStatus.CLAIMABLE -> {
                // A claimable item with a claim key offers a retry that claims with that key and
                // lastToolId; without a key, only an information dialog is shown.
                val claimKey = response.claimKey?.toInt()
                if (claimKey != null) {
                    val message = resourceProvider.getString(LR.string.already_claimed_message)
                    val button = DialogButton(resourceProvider.getString(LR.string.retry_claim_button)) {
                        coroutineScope.launch { claimUseCase.claim(claimKey, lastToolId) }
                    }
                    effect(
                        DialogState(
                            title = resourceProvider.getString(LR.string.claim_ownership_button),
                            message = message,
                            buttons = listOf(
                                DialogButton(resourceProvider.getString(LR.string.cancel)),
                                button,
                            )
                        )
                    )
                    // Returns so the claim-key-unavailable dialog below is not shown as well.
                    return
                }
                showMessage(
                    message = resourceProvider.getString(LR.string.claim_key_unavailable_message),
                    title = resourceProvider.getString(LR.string.claim_ownership_button),
                )
            }

            else -> {
                // Any other status gets the generic invalid-code dialog.
                showMessage(resourceProvider.getString(LR.string.scan_invalid_code_message))
            }
        }
    }

    /**
     * A Failure shows its own message and an Error shows a generic service message; any other
     * result shows nothing.
     */
    private fun onScanResult(r: Result) {
        val errorMessage = when (r) {
            is Result.Failure -> r.errorMessage
            is Result.Error -> resourceProvider.getString(LR.string.generic_service_error)
            else -> null
        }
        if (errorMessage != null) {
            showMessage(errorMessage)
        }
    }


    private fun onAssetCodeSubmitted(assetCode: String) {
        // Checked again here, and a non-matching code goes through the same invalid-input handling
        // as the fallback.
        if (AssetCodeValidator.pattern.matches(assetCode)) {
            coroutineScope.launch { submitAsset(assetCode) }
        } else {
            setSubmitEnabled(assetCode)
            showMessage(
                message = resourceProvider.getString(LR.string.invalid_barcode_submit_another),
                title = resourceProvider.getString(LR.string.request_number),
            )
            setState { state ->
                currentText = ""
                state
            }
        }
    }

    /**
     * The title defaults to the warning string, and the dialog has only an OK button.
     */
    private fun showMessage(message: String, title: String = resourceProvider.getString(LR.string.warning)) {
        effect(
            DialogState(
                title = title,
                message = message,
                buttons = listOf(DialogButton(resourceProvider.getString(LR.string.ok))),
            )
        )
    }

    fun setSubmitEnabled(text: String) {
        currentText = text
        // Whitespace is trimmed only for matching: " X " is stored with its spaces but checked as
        // "X".
        val enabled = text.trim().let {
            BarcodePatterns.shortCodePattern.matches(it) || BarcodePatterns.compositeCodePattern.matches(it)
        }
        setState { state ->
            state.copy(submitEnabled = enabled)
        }
    }
}
