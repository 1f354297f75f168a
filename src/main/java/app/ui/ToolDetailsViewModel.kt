/*
 * Holds the tool details screen's state and runs the tool unpair flow. The init block fills the
 * state once from the tool's firmware versions and pairing flags. unPair checks credentials, sends
 * and resends passwords over BLE and dissociates the item instance. It then calls
 * updateOKCAssociation, which reads the battery, clears both caches and shows a success dialog.
 * Every failed step ends in showFailureDialog.
 */
package app.ui

import alertdialog.DialogButton
import alertdialog.DialogState
import app.R
import app.core.LoadState
import app.core.Result
import app.di.ViewModelFactoryBase
import app.repos.iteminstances.ItemInstancesRepository
import app.sync.BaselineTool
import app.sync.BleDevice
import app.sync.readBatteryLevel
import app.mpbid.extractMpbid
import app.nearby.NearbyCache
import app.onekeycard.oneKeyCardState
import app.toolinfo.ToolInfoCache
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import mvi.MviViewModel
import app.coroutines.MainCoroutineScope

class ToolDetailsViewModel(
    coroutineScope: MainCoroutineScope,
    val resourceProvider: ResourceProvider,
    private val itemInstances: ItemInstancesRepository,
    private val toolInfoCache: ToolInfoCache,
    private val nearbyCache: NearbyCache,
    private val tool: BaselineTool,
    val navigation: UiScreenComponent
) : MviViewModel<ToolDetailsViewState>(coroutineScope, ToolDetailsViewState()) {

    init {
        setState {
            val toolFirmwareVersion = tool.toolFirmwareVersion.value
            val bleFirmwareVersion = tool.bleFirmwareVersion.value
            // A null card state counts as not paired, because only an exact true passes.
            val okcCardPaired = tool.device.oneKeyCardState() == true
            // Visible only when all four checks pass; a null toolDetails makes both middle checks
            // false, so unpair stays hidden.
            val unpairVisible = okcCardPaired
                && tool.device.toolDetails?.okcAssociated == true
                && tool.device.toolDetails?.canUnpair == true
                && !tool.device.info.hasOneKeyCardUnpairNotSupported()
            ToolDetailsViewState(
                bleFirmwareVersion,
                toolFirmwareVersion,
                unpairVisible
            )
        }
    }

    /**
     * Emits ProgressMessageType first, then an error dialog whose single OK button has no action,
     * so the screen stays open.
     */
    fun showFailureDialog() {
        effect(LoadState.ProgressMessageType)
        effect(
            DialogState(
                message = resourceProvider.getString(R.string.remove_not_done),
                title = resourceProvider.getString(R.string.cannot_complete_request),
                buttons = arrayOf(
                    DialogButton(resourceProvider.getString(R.string.ok))
                )
            )
        )
    }

    /** Unpairs the tool in the view model's scope ([UnpairClickAction]). */
    fun unpair() = UnpairClickAction(this)()

    /**
     * Each step runs only if the one before it succeeded; the first failure shows the failure
     * dialog and returns, so later steps never run.
     */
    suspend fun unPair() {
        effect(LoadState.TextMessage(null))
        // toolType holds the details' password, falling back to defaultPassword; if both are null,
        // or no mpbid is extracted, nothing is sent.
        val toolType = tool.device.toolDetails?.password ?: tool.device.toolDetails?.defaultPassword
        val mpbid = extractMpbid(tool.device)
        if (toolType == null || mpbid == null) {
            showFailureDialog()
            return
        }

        // Only a BleDevice can be unpaired here; any other tool goes straight to the failure
        // dialog.
        if (tool is BleDevice) {
            if (!tool.sendPasswordBle(toolType, mpbid)) {
                showFailureDialog()
                return
            }
            if (!tool.resendToolPassword()) {
                showFailureDialog()
                return
            }
            if (!tool.resendBlePassword()) {
                showFailureDialog()
                return
            }
            if (itemInstances.dissociate(tool.device.mpbid) is Result.Success) {
                updateOKCAssociation()
            } else {
                showFailureDialog()
            }
        } else {
            showFailureDialog()
        }
    }

    suspend fun updateOKCAssociation() {
        // Suspends until the battery read finishes; a non-null value is the only way into the
        // success path.
        val batteryLevel = tool.readBatteryLevel().await()
        if (batteryLevel.value != null) {
            // Both caches drop the entry keyed by this tool's mpbid before the success dialog
            // appears.
            nearbyCache.remove(tool.device.mpbid)
            val mpbid = tool.device.mpbid
            toolInfoCache.remove(mpbid)
            effect(LoadState.ProgressMessageType)
            effect(
                DialogState(
                    message = resourceProvider.getString(R.string.successfully_removed),
                    title = resourceProvider.getString(R.string.sync_success),
                    buttons = arrayOf(
                        DialogButton(resourceProvider.getString(R.string.ok)) {
                            // Navigation finishes only when OK is pressed on this dialog, which is
                            // built with cancelable set to false.
                            effect(navigation.finish)
                        }
                    ),
                    cancelable = false
                )
            )
        } else {
            showFailureDialog()
        }
    }

    /** Makes the factory of the tool details' view model, as the screen asks for it. */
    interface Factory {
        fun create(): ViewModelProvider.Factory
    }

    /**
     * Joins ViewModelFactoryBase with Factory and redeclares create with the same signature.
     */
    interface ToolDetailsViewModelFactory : ViewModelFactoryBase<ToolDetailsViewModel>, Factory {
        override fun create(): ViewModelProvider.Factory
    }
}
