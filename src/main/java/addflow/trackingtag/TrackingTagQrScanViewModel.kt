/*
 * Drives a tag-scanning screen. A lazily built ScreenHolder routes scanned or typed text to an
 * asset-code lookup or a tool-id lookup in PlacesInventoryRepository. The ownership status that
 * comes back decides between an error dialog, an owned-device dialog, or storing
 * ClaimOwnershipParams under resultKey and popping the screen. ViewStateImpl holds the observable
 * UI fields these paths write, and currentText keeps the last submitted text so onResume can
 * restore the barcode field and submit button. onResume starts scanJob and onPause cancels it, so
 * the job runs only while the screen is resumed.
 */
package addflow.trackingtag

import alertdialog.DialogButton
import alertdialog.DialogState
import androidx.lifecycle.ViewModelProvider
import app.coroutines.ScopeProvider
import app.core.Result
import app.core.ScreenHolder
import app.core.addTlsRoute
import app.di.ViewModelFactoryBase
import app.featureflags.FeatureFlagSource
import app.featureflags.FeatureFlags
import app.loading.LoadState
import app.results.Results
import app.util.unsafeLazy
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import crypto.ClaimKeyGenerator
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKey
import onekey.data.primitive.ToolId
import onekey.data.primitive.ToolIdWithClaimKeyLink
import onekey.tracker.data.OwnershipStatusTrackingTagResponse
import tracker.OwnershipStatus
import tracker.PlacesInventoryRepository

/**
 * Dependencies come from assisted injection, and only resultKey is supplied per screen, through
 * Factory.
 */
class TrackingTagQrScanViewModel @AssistedInject constructor(
    scope: ScopeProvider,
    val resourceProvider: ResourceProvider,
    val repository: PlacesInventoryRepository,
    val claimKeyGenerator: ClaimKeyGenerator,
    val popProvider: UrlAwareNavigator,
    val claimLauncher: Results,
    val trackingFlags: FeatureFlags,
    val featureFlags: FeatureFlagSource,
    @Assisted val resultKey: ResultKey<ClaimOwnershipParams>,
) :
    BaseViewModel<TrackingTagQrScanUiState>(scope) {

    @AssistedFactory
    interface Factory : ViewModelFactoryBase<TrackingTagQrScanViewModel> {
        /**
         * Returns a ViewModelProvider.Factory bound to the given result key, which a NOT_OWNED
         * lookup later fills.
         */
        fun create(resultKey: ResultKey<ClaimOwnershipParams>): ViewModelProvider.Factory
    }

    override val viewState = ViewStateImpl()

    /**
     * Every field starts hidden, disabled or empty; the error texts start from the R.string.empty
     * resource, and resetAndSubmit later clears them to literal empty strings.
     */
    inner class ViewStateImpl : TrackingTagQrScanUiState {
        override var errorTrayVisible by ObservableViewState(false)
        override var errorTitle by ObservableViewState(resourceProvider.getString(R.string.empty))
        override var errorDescription by ObservableViewState(resourceProvider.getString(R.string.empty))
        override var errorAdditionalDescription by ObservableViewState(resourceProvider.getString(R.string.empty))

        override var submitEnabled: Boolean by ObservableViewState(false)
        // Stays gray while the entered text fails validation; updateSubmitState switches it to the
        // primary color.
        override var submitColor: Int by ObservableViewState(R.color.colorGray400)

        override var needATickVisible: Boolean by ObservableViewState(false)

    }

    override fun onPause() {
        // Cancelled before the base pause so the timeout coroutine stops while the screen is
        // hidden; onResume launches a fresh one.
        scanJob?.cancel()
        super.onPause()
    }

    var scanJob: Job? = null
    override suspend fun onResume() {
        super.onResume()

        // Each resume replaces the job reference, so only the latest job is cancelled on pause.
        scanJob = launch {
            TimeoutErrorCoroutine(this@TrackingTagQrScanViewModel).run()
        }

        // Re-pushes the last submitted text so the barcode field and submit button match it after
        // returning to the screen.
        sendViewEffect(UpdateBarcodeEvent(currentText))
        updateSubmitState(currentText)

        // A non-null override flag wins; the sync flag decides only when the override is null.
        viewState.needATickVisible =
            trackingFlags.cellularTrackerOverride ?: featureFlags.isSyncEnabled
    }

    /**
     * Error maps to a fixed communication message and Failure to its own message; any other
     * result, including a Success whose data was null, shows no dialog.
     */
    private fun showTrackingError(result: Result<OwnershipStatusTrackingTagResponse?>) {
        val errorText = when (result) {
            is Result.Error -> {
                resourceProvider.getString(R.string.tracking_communication_error_description)
            }

            is Result.Failure -> {
                result.errorMessage
            }

            else -> {
                // no error
                null
            }
        }
        if (errorText != null) {
            showErrorDialog(errorText)
        }
    }

    private fun showErrorState() {
        viewState.errorTrayVisible = true
        viewState.errorTitle = resourceProvider.getString(R.string.addflow_tracking_tag_error_title)
        viewState.errorDescription =
            resourceProvider.getString(R.string.addflow_tracking_tag_error_description)
        // Cleared so no stale extra text shows under the generic tag error.
        viewState.errorAdditionalDescription = ""
    }


    /**
     * The retry label is passed as the dialog title; showDialog always adds a single OK button.
     */
    fun showErrorDialog(errorText: String) {
        val buttonLabel = resourceProvider.getString(R.string.tryAgain)
        showDialog(errorText, buttonLabel)
    }

    private fun handleOwnershipResponse(
        response: OwnershipStatusTrackingTagResponse,
        params: ClaimOwnershipParams?,
    ) {
        // Any status outside the four listed falls through to the invalid-code dialog.
        when (response.f) {
            OwnershipStatus.OWNED -> {
                val deviceId = response.e
                // With a device id, the dialog offers a second button that hands this view model
                // and the id, narrowed with toInt, to JalroRex.
                if (deviceId != null) {
                    sendViewEffect(
                        DialogState(
                            title = resourceProvider.getString(R.string.view_find_tag_device_owned),
                            message = resourceProvider.getString(R.string.device_owned_message),
                            buttons = listOf(
                                DialogButton(resourceProvider.getString(R.string.got_it)),
                                DialogButton(
                                    resourceProvider.getString(R.string.go_to_claimed_item),
                                    onClick = JalroRex(
                                        this,
                                        deviceId.toInt()
                                    ),
                                ),
                            )
                        )
                    )
                } else {
                    val title = resourceProvider.getString(R.string.view_find_tag_device_owned)
                    // Without an id, only the owned title and message are shown, with no button to
                    // jump to the item.
                    showDialog(resourceProvider.getString(R.string.device_owned_error_message), title)
                }

            }

            // params can be null here when the asset-code response had no value to build a claim
            // key from. The caller then receives no result.
            OwnershipStatus.NOT_OWNED -> {
                // The result is written under resultKey before the pop effect is sent.
                if (params != null) claimLauncher.setResult(resultKey, params)
                sendViewEffect(popProvider.pop)
            }

            OwnershipStatus.NOT_FOUND -> {
                showErrorDialog(resourceProvider.getString(R.string.tracking_connect_error_code_not_found_description))
            }

            OwnershipStatus.NOT_LINKED -> {
                showErrorDialog(resourceProvider.getString(R.string.tracking_connect_error_code_already_claimed_description))
            }

            else -> {
                showErrorDialog(resourceProvider.getString(R.string.tracking_connect_error_code_invalid_description))
            }
        }
    }

    /**
     * Last text accepted by resetAndSubmit; onResume restores the field and submit state from it.
     */
    var currentText = ""

    /**
     * Clears any error tray left from an earlier attempt before the new text is shown and
     * validated.
     */
    private fun resetAndSubmit(text: String) {
        viewState.errorTrayVisible = false
        viewState.errorTitle = ""
        viewState.errorDescription = ""
        viewState.errorAdditionalDescription = ""
        currentText = text
        updateSubmitState(text)
        sendViewEffect(UpdateBarcodeEvent(text))
    }

    fun updateSubmitState(text: String) {
        // Trimmed first, so surrounding whitespace never fails validation; for example "
        // ABC123XYZ_A1B2C3D4 " passes the second pattern, with 9 characters, an underscore and
        // then 8.
        val input = text.trim()
        // otherwise 9 letters or digits, an underscore and 8 letters or digits
        val valid = ShortCodePattern.matches(input) || input.matches(Regex("^[a-zA-Z\\d]{9}_[a-zA-Z\\d]{8}$"))
        viewState.submitEnabled = valid
        viewState.submitColor = if (valid) R.color.colorPrimary else R.color.colorGray400
    }

    /**
     * The second argument becomes the title, not a button label; the only button is OK, so
     * dismissing is the sole action.
     */
    fun showDialog(errorText: String, buttonLabel: String) {
        sendViewEffect(
            DialogState(
                title = buttonLabel,
                message = errorText,
                buttons = listOf(DialogButton(resourceProvider.getString(R.string.ok)))
            )
        )
    }

    /**
     * Shows the text and a loading message, then awaits the lookup; Complete is sent whether or
     * not the lookup succeeded, before branching.
     */
    fun onToolIdFound(toolId: ToolId) {
        launch {
            val display = toolId.display
            // show the current scanned text
            resetAndSubmit(display)
            sendViewEffect(LoadState.TextMessage(null))

            val linkingCodeCheck: Result<OwnershipStatusTrackingTagResponse?> =
                repository.getOwnershipStatusForToolId(toolId)

            sendViewEffect(LoadState.ProgressMessageType.Complete)
            // Only a Success with non-null data reaches handleOwnershipResponse; Error, Failure
            // and an empty Success go to showTrackingError.
            when (val response = (linkingCodeCheck as? Result.Success)?.data) {
                null -> {
                    // error
                    showTrackingError(linkingCodeCheck)
                }

                else -> {
                    // Params are always built on this path, so a NOT_OWNED tool id always produces
                    // a result.
                    handleOwnershipResponse(
                        response,
                        ClaimOwnershipParams(
                            toolId = response.c,
                            isTracker = true,
                            resultString = display
                        )
                    )
                }
            }
        }
    }

    private fun onAssetCodeFound(text: String) {
        val trimmedText = text.trim()
        // Only text that matches ShortCodePattern after trimming triggers a lookup; anything else
        // shows the tag error tray without a network call.
        if (ShortCodePattern.matches(trimmedText)) {
            launch {
                resetAndSubmit(trimmedText)
                sendViewEffect(LoadState.TextMessage(null))
                val assetCodeResponse =
                    repository.getOwnershipStatusByCode(assetCode = trimmedText)
                sendViewEffect(LoadState.ProgressMessageType.Complete)
                when (val response = (assetCodeResponse as? Result.Success)?.data) {
                    null -> {
                        // error
                        showTrackingError(assetCodeResponse)
                    }

                    else -> {
                        // Params exist only when response.d is non-null; the claim key comes from
                        // ClaimKeyGenerator, given d and the link code's hex value.
                        val params = response.d?.let { claimKey ->
                            val linkCode = response.c
                            ClaimOwnershipParams(
                                claimKeyGenerator.claimKey(claimKey, linkCode.hexValue),
                                linkCode,
                                isTracker = true,
                                resultString = trimmedText,
                            )
                        }
                        handleOwnershipResponse(response, params)
                    }
                }
            }
        } else {
            updateSubmitState(trimmedText)
            showErrorState()
        }
    }

    var lastInput = ""


    val navigationEvent =
        MutableLiveEvent<Boolean>()

    /**
     * Built once on first access, so the routes below are registered a single time per view model.
     */
    val lazyState = unsafeLazy {
        ScreenHolder {
            // Ignores its arguments and only calls pause when the screen is already paused.
            addTlsRoute { _, _, _ ->
                if (isPaused) {
                    pause()
                }
            }
            addRoute(ShortCodePattern) { assetCode, _ ->
                onAssetCodeFound(assetCode)
            }

            // Registers on this holder a handler that passes each found ToolId to onToolIdFound.
            ToolIdWithClaimKeyLink(this) {
                onToolIdFound(it)
            }

            // Text that no route takes still updates the submit button before the error tray is
            // shown.
            fallback = { text ->
                updateSubmitState(text)
                showErrorState()
            }
        }
    }


}
