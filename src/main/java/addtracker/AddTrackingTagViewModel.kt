/*
 * Drives the screen that attaches a tracking tag to an inventory item, then either claims a
 * cellular device directly or moves on to ownership claiming. The companion builds the first
 * state. onStart then starts the trackable-items check, loads device settings when a serial number
 * is present, and loads any preselected item. updateTrackableItem reads the item from the
 * inventory DAO and stores its id in selectedDeviceId, which save uses later. save branches on the
 * serial number: without one it sends a navigation effect, and with one it calls attachAndClaim
 * and then either pops or shows an error dialog.
 */
package addtracker

import alertdialog.DialogButton
import alertdialog.DialogState
import app.education.EducationSettings
import app.inventory.dao.InventoryItemDetails
import app.results.Results
import app.ui.components.ColorPalette
import appsettings.AppSettingsStore
import cellular.CellularService
import results.ClaimOwnershipResult
import colors.ColorSpec
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import delegates.unsafeLazy
import app.util.Helpers
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import effects.LoadState
import mvi.MviViewModel
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.addflow.selecttracker.AddTrackingTagNavigation
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.data.CellularDeviceSettings
import onekey.data.CellularRefreshRate
import onekey.data.toRefreshRate
import onekey.inventory.dao.InventoryItemDao
import app.core.Result

/**
 * View model for attaching a tracking tag to an item.
 */
class AddTrackingTagViewModel(
    appSettingsStore: AppSettingsStore,
    private val resultDispatcher: Results,
    internal val trackingTagNavigation: AddTrackingTagNavigation,
    private val resources: ResourceProvider,
    internal val sessionRepository: EducationSettings,
    internal val cellularRepository: InventoryItemDao,
    private val cellDeviceRepository: CellularService,
    private val resultKeys: ResultKeyGroup<ClaimOwnershipResult>?,
    private val initialDeviceId: Int?,
    private val productSerialNumber: String?,
    private val claimParams: ClaimOwnershipParams
) : MviViewModel<AddTTViewState>(appSettingsStore, initialState(resources, productSerialNumber, initialDeviceId, claimParams)) {

    /**
     * Count of unsaved items. When it is above zero and selectedDeviceId is null, the
     * attach-to-item option is shown and saving can prompt for confirmation first.
     */
    var unsavedItemCount: Int = 0
    /**
     * Id of the item the tag will be attached to. It is set from the loaded item details, so it
     * becomes null when the id is null or the lookup finds nothing. It is passed to attachAndClaim
     * or into the claim params.
     */
    var selectedDeviceId: Int? = null
    /**
     * Built on first access. The cancel button has no action, and OK launches save in the view
     * model's scope.
     */
    val saveConfirmDialog: Lazy<DialogState> = unsafeLazy {
        DialogState(
            title = resources.getString(onekey.base.ui.R.string.save_tracker_unsaved_item),
            message = resources.getString(onekey.base.ui.R.string.save_tracking_tag_without_associating),
            buttons = listOf(
                DialogButton(resources.getString(common.ui.R.string.cancel)),
                DialogButton(resources.getString(common.ui.R.string.ok)) {
                    coroutineScope.launch {
                        save()
                    }
                }
            )
        )
    }

    override fun onStart() {
        super.onStart()
        coroutineScope.launch {
            CheckTrackableItemsJob(this@AddTrackingTagViewModel).checkForTrackableItems()
        }

        if (productSerialNumber != null) {
            coroutineScope.launch {
                effect(LoadState.TextMessage(null))
                // The serial number is non-null here. The mpbid is passed as a string, or as null
                // when claimParams has none.
                val result: Result<CellularDeviceSettings> = cellDeviceRepository.fetchDeviceSettings(productSerialNumber, claimParams.mpbid?.asString())
                effect(LoadState.ProgressMessageType)
                if (result is Result.Success) {
                    setState {
                        // A missing refresh rate falls back to index 0, the same as the initial
                        // state. A failed fetch leaves the state unchanged.
                        copy(refreshRateIndex = result.data.refreshRate?.displayIndex ?: 0)
                    }
                }
            }
        }

        // Loads the preselected item so the screen opens with it attached.
        if (initialDeviceId != null) {
            updateTrackableItem(initialDeviceId)
        }
    }

    /**
     * Returns the launched job so callers can wait for it or cancel it. A null id skips the lookup
     * and clears the attached item.
     */
    fun updateTrackableItem(id: Int?): Job = coroutineScope.launch {
        effect(LoadState.TextMessage(null))
        val details: InventoryItemDetails? = id?.let { cellularRepository.getItemById(it) }
        effect(LoadState.ProgressMessageType)
        // Assigned before the state update below, so the visibility check there sees the new
        // selection.
        this@AddTrackingTagViewModel.selectedDeviceId = details?.itemId
        coroutineScope.launch {
            setState {
                var nextModel: SimpleItem? = null
                if (details != null) {
                    nextModel = SimpleItem(
                        modelNumber = details.modelNumber.orEmpty(),
                        url = details.url.orEmpty(),
                        description = details.description.orEmpty(),
                        identifier = details.identifier.orEmpty()
                    )
                }

                // For example, if no item is found and unsavedItemCount is 2, this gives true; a
                // found item always gives false.
                val isAttachVisible = selectedDeviceId == null && unsavedItemCount > 0
                copy(attachedItem = nextModel, isAttachToItemVisible = isAttachVisible)
            }
        }
    }

    private suspend fun claimCellDevice(serialNumber: String) {
        effect(LoadState.TextMessage(null))
        // The stored picker index is turned back into a refresh rate, which may be null.
        val index: CellularRefreshRate? = state.value.refreshRateIndex.toRefreshRate
        val result: Result<*> = cellDeviceRepository.attachAndClaim(serialNumber, index, selectedDeviceId)
        effect(LoadState.ProgressMessageType)

        // On success, the claim result is sent only when result keys were given, and then the flow
        // pops.
        if (result is Result.Success) {
            if (resultKeys != null) {
                resultDispatcher.setResult(resultKeys, ClaimOwnershipResult.Success)
            }
            effect(trackingTagNavigation.pop)
        } else {
            val title = resources.getString(onekey.base.ui.R.string.ot_error_title)
            val message = resources.getString(onekey.base.ui.R.string.failed_to_load_workpad_with_internet)
            // The uppercased close text becomes the label of the dialog's only button, styled with
            // palette color 2.
            val color = resources.getString(onekey.base.ui.R.string.close).uppercase(Locale.ROOT)
            val buttons = listOf(DialogButton(color, ColorSpec(ColorPalette.paletteColor2)))
            effect(DialogState(title = title, message = message, buttons = buttons))
        }
    }

    /**
     * The picker passes an index and its label, and only the index is kept.
     */
    val refreshRateSelectedListener: (Int, String) -> Unit = { index, _ -> setState { copy(refreshRateIndex = index) } }

    /**
     * Without a serial number, the flow goes on through briveVex with the selected item id. With
     * one, the cellular device is claimed here instead.
     */
    internal suspend fun save() {
        if (productSerialNumber == null) {
            val params: ClaimOwnershipParams = claimParams.withDeviceId(selectedDeviceId)
            effect(trackingTagNavigation.briveVex(params))
        } else {
            claimCellDevice(productSerialNumber)
        }
    }
    companion object {
        private fun initialState(
            resources: ResourceProvider,
            serial: String?,
            initialDeviceId: Int?,
            claimParams: ClaimOwnershipParams
        ): AddTTViewState {
            // Removal is allowed only when the screen was not opened for a specific item.
            val allowRemoval = initialDeviceId == null
            // A serial number selects the cellular tracker icon; without one, the non-cellular
            // placeholder image is used.
            val img: Int = if (serial == null) cell.R.drawable.mt_1417_product_kit_image_non_cell_placeholder else onekey.base.ui.R.drawable.ic_cellular_tracker

            val mpbid = claimParams.mpbid
            // The tag shows the product type name and description looked up by the mpbid's product
            // id, with the serial number as its identifier.
            val attachedItem = SimpleItem(
                modelNumber = Helpers.getProductTypeName(resources, mpbid?.productId),
                description = Helpers.getProductDescription(resources, mpbid?.productId),
                identifier = serial.orEmpty(),
                drawable = img
            )
            val tracker: Nothing? = null
            val isAttachToItemVisible = false
            // The refresh rate picker is shown only when a serial number exists, and its index
            // starts at 0.
            val isRefreshRateVisible = serial != null
            val refreshRateStrings = Helpers.getStringsForIds(resources)
            val refreshRateIndex = 0
            return AddTTViewState(allowRemoval, attachedItem, tracker, isAttachToItemVisible, isRefreshRateVisible, refreshRateStrings, refreshRateIndex)
        }
    }
}
