/*
 * Drives a find-item screen for one tool chosen by mpbid. It watches the synced baseline tools to
 * decide which panels show, and raises a resync dialog when the tool is missing. While a tool is
 * present, its polled RSSI is smoothed and bucketed into a 0–1 signal progress. Detail updates
 * fill the description, serial and image fields and are cached for onResume and identify. All
 * output goes through ViewState's observable properties or sendViewEffect.
 */
package finditem

import alertdialog.DialogButton
import alertdialog.DialogState
import analytics.AnalyticsEvent.Tools.FindItem.IdentifyToolEvent
import analytics.AnalyticsLogger
import com.ralvalia.onekey.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import slider.ViewModelFactoryBase
import errordialog.ErrorDialogs
import flowutil.mergeFlows
import flowutil.smoothed
import flowutil.toSharedFlow
import app.util.convert.ValueHelpers
import onekey.inventory.dao.InventoryItemDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import onekey.tools.tracker.find.item.FindItemParams
import scope.CoroutineScope2
import timing.pause
import tone.Tone
import toolinfo.BaselineInfo
import toolinfo.ToolDetails
import app.sync.HrFeatureBinding
import tracker.findByMpbid
import app.viewmodel.ActivityAwareViewModel

class FindItemViewModel(
    private val parentScope: CoroutineScope2,
    private val repository: FindItemRepository,
    featureBinding: HrFeatureBinding,
    baselineInfo: BaselineInfo,
    private val analytics: InventoryItemDao,
    private val messenger: AnalyticsLogger,
    private val resources: ResourceProvider,
    findItemParams: FindItemParams,
) : ActivityAwareViewModel<FindItemViewModel.ViewState>(parentScope) {

    override val viewState = ViewState()

    /**
     * Starts at Tone.ONE to match tone1Selected's initial true in ViewState.
     */
    var toneSelection: Tone = Tone.ONE
    /**
     * Written only by toolInformationFlow and null until its first emission. onResume and
     * onIdentifyToolClicked read it.
     */
    private var currentToolInformation: ToolDetails? = null

    /**
     * stateIn with WhileSubscribed runs the onEach side effects only while something collects
     * toolState or rssiFlow. The initial null is not passed through onEach, so it never raises the
     * dialog. Only a null from the lookup does.
     */
    val toolState = featureBinding.syncService.observeBaselineTools()
        .findByMpbid(findItemParams.mpbid)
        .onEach { tool ->
            if (tool != null) {
                // Identify is offered only for a OneKey device that is not a tag, so the two
                // panels below are never both shown.
                viewState.identifyToolVisible =
                    ValueHelpers.isOneKeyTool(tool.device) && !ValueHelpers.isTagTool(tool.device)
                viewState.trackingTagPanelVisible =
                    tool.device?.let { ValueHelpers.isTagTool(it) } ?: false
            } else {
                // The resync button receives this view model as its action target.
                sendViewEffect(
                    DialogState(
                        title = resources.getString(R.string.hr_unable_to_access_device),
                        body = resources.getString(R.string.hr_locating_find_device_off),
                        buttons = listOf(
                            DialogButton(
                                resources.getString(R.string.hr_resync_device),
                                onClick = ToolUnavailableAction(this)
                            )
                        )
                    )
                )
            }
        }
        .stateIn(parentScope, SharingStarted.WhileSubscribed(), initialValue = null)

    /**
     * transformLatest cancels the previous tool's polling whenever toolState changes. A null tool
     * emits nothing, so the progress keeps its last value. drop(1) discards the first smoothed
     * sample.
     */
    @Suppress("MagicNumber")
    val rssiFlow: Flow<Double> = toolState.transformLatest { tool ->
        emitAll(
            (tool?.pollForRssi() ?: flowOf())
                .smoothed()
                .drop(1)
                .onEach { rssi ->
                    // Maps the RSSI value to a signal progress between 0 and 1.
                    viewState.signalProgress = when (rssi.toInt()) {
                        in -40 until 1 -> 1.0f
                        in -46 until -40 -> 0.9f
                        in -52 until -46 -> 0.8f
                        in -58 until -52 -> 0.7f
                        in -64 until -58 -> 0.6f
                        in -70 until -64 -> 0.5f
                        in -76 until -70 -> 0.4f
                        in -82 until -76 -> 0.3f
                        in -88 until -82 -> 0.2f
                        in -94 until -88 -> 0.1f
                        else -> 0.0f
                    }
                }
        )
    }

    /**
     * Reapplies the cached details when the screen returns. If none have arrived yet, the null
     * input clears the fields.
     */
    override suspend fun onResume() {
        updateToolInformation(currentToolInformation)
    }

    /**
     * Sets all three flags together so exactly one tone reads as selected.
     */
    fun selectTone(tone: Tone) {
        toneSelection = tone
        viewState.tone1Selected = tone == Tone.ONE
        viewState.tone2Selected = tone == Tone.TWO
        viewState.tone3Selected = tone == Tone.THREE
    }

    /**
     * A null argument sets every field to null and hides the secondary serial. The description
     * falls back to the name, and the image falls back to the fallback URL.
     */
    private fun updateToolInformation(information: ToolDetails?) {
        viewState.itemDescription =
            information?.itemDescription ?: information?.name
        viewState.serialNumber =
            information?.serialNumber ?: information?.secondarySerialNumber
        // Shown only when a secondary serial exists and differs from the primary. With serial null
        // and secondary "A", serialNumber becomes "A" and this is still true.
        viewState.secondarySerialNumberVisible =
            information?.serialNumber != information?.secondarySerialNumber
                    && information?.secondarySerialNumber != null
        viewState.secondarySerialNumber =
            information?.secondarySerialNumber
        viewState.imageUrl =
            information?.imageUrl ?: information?.fallbackImageUrl
    }

    /**
     * The single source is merged and shared in parentScope. Each detail emission updates both the
     * cache and the view fields before collectors see it.
     */
    val toolInformationFlow: SharedFlow<ToolDetails> = listOf(
        baselineInfo.observeDetails(findItemParams.mpbid)
            .onEach {
                currentToolInformation = it
                updateToolInformation(it)
            }
    ).mergeFlows().toSharedFlow(parentScope)

    fun onIdentifyToolClicked() {
        parentScope.launch {
            // The analytics event is built only once details have been cached; otherwise nothing
            // is logged.
            val identifyEvent = currentToolInformation?.let {
                IdentifyToolEvent(it.toolId, null, null)
            }

            identifyEvent?.let { messenger.log(it) }

            // A missing tool or a null result takes the failure branch, the same as false.
            val result = toolState.value?.identify()?.await()

            if (result == true) {
                viewState.animationShouldStart = true
                viewState.imageIdentifyToolAnimationVisible = true

                // The animation flags stay on for the shared identify delay, then both are reset.
                pause(VelreTraViewModel.identifyDelay)

                viewState.animationShouldStart = false
                viewState.imageIdentifyToolAnimationVisible = false
            } else {
                viewState.imageIdentifyToolAnimationVisible = false
                // Try again re-issues identify without awaiting it, so a retry neither animates
                // nor reports failure.
                sendViewEffect(ErrorDialogs.identifyFailed(resources, onTryAgain = { toolState.value?.identify() }))
            }
        }
    }

    interface FindItemViewModelFactory : ViewModelFactoryBase<FindItemViewModel> {
        /**
         * Only the per-screen params are passed at creation.
         */
        fun create(findItemParams: FindItemParams): FindItemViewModel
    }

    /**
     * Each property is delegated to ObservableViewState with its initial value. Initially the
     * first tone is selected, the play button is visible and the stop button is hidden.
     */
    inner class ViewState : FindItemViewState {

        override var animationShouldStart: Boolean by ObservableViewState(false)
        override var identifyToolVisible: Boolean by ObservableViewState(false)
        override var itemDescription: String? by ObservableViewState(null)
        override var imageUrl: String? by ObservableViewState(null)
        override var imageIdentifyToolAnimationVisible: Boolean by ObservableViewState(false)
        override var serialNumber: String? by ObservableViewState(null)
        override var secondarySerialNumberVisible: Boolean by ObservableViewState(false)
        override var secondarySerialNumber: String? by ObservableViewState(null)
        override var signalProgress: Float? by ObservableViewState(null)
        override var tone1Selected: Boolean by ObservableViewState(true)
        override var tone2Selected: Boolean by ObservableViewState(false)
        override var tone3Selected: Boolean by ObservableViewState(false)
        override var trackingTagPanelVisible: Boolean by ObservableViewState(false)
        override var playToneButtonVisibility: Boolean by ObservableViewState(true)
        override var stopToneButtonVisibility: Boolean by ObservableViewState(false)
    }
}
