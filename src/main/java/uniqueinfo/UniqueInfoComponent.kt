/*
 * Publishes UniqueInfoState for an item and turns the UI's barcode, tracking and claim actions
 * into effects on an event channel. The state starts as initialState with its five callbacks bound
 * to this component's methods. An init-time collector then rewrites the display fields on every
 * emission of inventoryItemFlow. The barcode menu sends a ValueAction whose BarcodeOptionCallback
 * routes the picked index either to RemoveBarcodeLauncher or back to tryToScanBarcode. The
 * internal fields are shared with those helpers.
 */
package uniqueinfo

import alertdialog.DialogButton
import alertdialog.DialogState
import alertdialog.ValueAction
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.ui.R as UiR
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation.ItemDetailResults.TrackerBriveVexResult
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation.ItemDetailResults.TrackerQrScanResult
import app.devicedetail.EffectChannel
import app.featureflags.FeatureFlagSource
import app.featureflags.FeatureFlags
import firebase.AnalyticsEvents
import firebase.FirebaseLogger
import onekey.inventory.dao.InventoryItemDao
import items.InventoryItemDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import onekey.addflow.claimownership.ClaimOwnershipParams
import scope.ComponentScope
import app.util.Helpers

class UniqueInfoComponent(
    internal val coroutineScope: ComponentScope,
    internal val inventoryRepository: InventoryItemDao,
    private val showTrackItemLabel: Boolean,
    internal val resourceProvider: ResourceProvider,
    internal val eventSender: EffectChannel,
    internal val analyticsTracker: FirebaseLogger,
    private val navigation: ItemDetailRewriteNavigation,
    private val trackerSupported: Boolean,
    internal val inventoryItemFlow: MutableStateFlow<InventoryItemDetails?>,
    private val trackItemPreference: FeatureFlags,
    private val barcodeSupport: FeatureFlagSource,
) {

    /**
     * These objects fill initialState's callback slots; mutableState swaps all five for the
     * methods below.
     */
    private object ViewBarcodeNoOp : () -> Unit {
        override fun invoke() {}
    }

    private object AssignBarcodeNoOp : () -> Unit {
        override fun invoke() {}
    }

    private object TrackItemNoOp : () -> Unit {
        override fun invoke() {}
    }

    private object HandleClaimResultNoOp : () -> Unit {
        override fun invoke() {}
    }

    private object ClaimTrackerNoOp : (ClaimOwnershipParams) -> Unit {
        override fun invoke(p1: ClaimOwnershipParams) {}
    }

    /**
     * Property initializers run in declaration order, before the init block, so the collector
     * below always copies a state whose callbacks are already bound.
     */
    private val mutableState = run {
        val lambdaState = initialState.copy(
            viewBarcodeAction = this::onBarcodeClick,
            assignBarcodeAction = ::tryToScanBarcode,
            trackItemAction = ::trackItemAction,
            handleClaimResult = ::handleClaimResult,
            claimTrackerAction = ::claimTrackerAction,
        )

        MutableStateFlow(lambdaState)
    }

    val state: StateFlow<UniqueInfoState> = mutableState.asStateFlow()

    init {
        coroutineScope.launch {
            // collect never returns while the flow is live, so this coroutine runs until
            // coroutineScope is cancelled.
            inventoryItemFlow.collect { inventoryItem ->
                val manualName = resourceProvider.getString(
                    if (showTrackItemLabel) {
                        UiR.string.udesktop_tracker_connect_to_track_item
                    } else {
                        UiR.string.android_add_tracker
                    }
                )

                // copy keeps the bound callbacks and replaces only the four derived fields. For
                // showBarcodeIfAvailable, the flag enableItemDetailV32 is used when it is set;
                // when it is null, isCellularSupported() is used instead, and the result is
                // negated. For example, flag null and cellular supported gives false.
                mutableState.value = mutableState.value.copy(
                    barcode = inventoryItem?.let { Helpers.getShortNote(it) },
                    showTrackItem = inventoryItemFlow.value.let {
                        // showTrackItem is true only when an item exists and trackers are
                        // supported, and the item is not a tracking device, not tracked and has no
                        // tracker.
                        it != null && trackerSupported && !Helpers.isTrackingDeviceItem(
                            it,
                            resourceProvider
                        ) && !it.isTracked && it.tracker == null
                    },
                    trackItemDescription = manualName,
                    showBarcodeIfAvailable = !(trackItemPreference.enableItemDetailV32
                        ?: barcodeSupport.isCellularSupported()),
                )
            }
        }
    }

    internal fun tryToScanBarcode() {
        // When trackerSupported is false, the only effect is the Play Services dialog; no
        // navigation is attempted.
        if (trackerSupported) {
            // The event is logged even if there is no item, in which case nothing is sent.
            analyticsTracker.logEvent(AnalyticsEvents.AddBarcode.ScanBarcode)
            inventoryItemFlow.value?.let {
                eventSender.send(
                    navigation.itemScanBarcode(it.id)
                )
            }
        } else {
            // The dialog has a title, a message and a single OK button.
            eventSender.send(
                DialogState(
                    resourceProvider.getString(UiR.string.android_update_play_services),
                    resourceProvider.getString(UiR.string.android_play_services_unavailable),
                    listOf(
                        DialogButton(resourceProvider.getString(UiR.string.android_ok))
                    )
                )
            )
        }
    }

    private fun onBarcodeClick() {
        // The order of the options matters: BarcodeOptionCallback maps index 0 to remove and index
        // 1 to assign.
        ValueAction(
            resourceProvider.getString(UiR.string.android_update_barcode),
            listOf(
                resourceProvider.getString(UiR.string.android_remove_barcode),
                resourceProvider.getString(UiR.string.android_assign_barcode)
            ),
            BarcodeOptionCallback(this),
            resourceProvider.getString(UiR.string.android_cancel)
        ).let(eventSender::send)
    }

    /**
     * Returns null and sends nothing when there is no current item.
     */
    internal fun trackItemAction() = inventoryItemFlow.value?.let {
        eventSender.send(
            navigation.trackItem(
                id = it.id,
                trackerQrScanRequestCode = TrackerQrScanResult,
                trackerBriveVexRequestCode = TrackerBriveVexResult,
            )
        )
    }

    internal fun handleClaimResult() = inventoryItemFlow.value?.let {
        coroutineScope.launch {
            // join suspends only this launched coroutine; the caller gets the Job back at once and
            // does not wait.
            inventoryRepository.fetchItem(it.id).join()
        }
    }

    /**
     * Passes TrackerBriveVexResult as the request key, the same one trackItem passes for
     * claim results.
     */
    internal fun claimTrackerAction(params: ClaimOwnershipParams) = inventoryItemFlow.value?.let {
        // Also does nothing when no item is loaded.
        eventSender.send(
            navigation.claimTrackerOwnership(
                itemId = it.id,
                params = params,
                requestKey = TrackerBriveVexResult,
            )
        )
    }

    companion object {
        /**
         * This state is shown until the collector's first update. It has no barcode, hides the
         * track-item row, has an empty description and shows the barcode if one is available.
         */
        val initialState: UniqueInfoState = UniqueInfoState(
            barcode = null,
            showTrackItem = false,
            trackItemDescription = "",
            viewBarcodeAction = ViewBarcodeNoOp,
            assignBarcodeAction = AssignBarcodeNoOp,
            trackItemAction = TrackItemNoOp,
            handleClaimResult = HandleClaimResultNoOp,
            claimTrackerAction = ClaimTrackerNoOp,
            showBarcodeIfAvailable = true,
        )
    }

    // Handles the option picked in the barcode menu: 0 removes the barcode, 1 scans a new one.
    class BarcodeOptionCallback(private val component: UniqueInfoComponent) : (Int) -> Unit {
        override fun invoke(option: Int) {
            // Any option other than 0 or 1 is ignored.
            when (option) {
                0 -> {
                    // Each pick builds a new launcher, which starts its own coroutine, so two
                    // quick picks run two updates.
                    RemoveBarcodeLauncher(component).invoke()
                }

                1 -> {
                    component.tryToScanBarcode()
                }
            }
        }
    }
}
