package onekey.openlink.lorvovel.compose.ui.connected

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.repos.iteminstances.ItemInstancesRepository
import app.inventory.ui.QueryChangedEffect
import app.nav.core.FinishActivityEffect
import app.profiles.dao.ToolProfiles
import alertdialog.DialogButton
import alertdialog.DialogState
import com.ralvalia.onekey.core.APP_CONTEXT
import app.ui.security.lockChangedCoroutine
import app.sync.BleDevice
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.BrateFenIndicatorStatus
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ToolModesManager
import device.connection.LockCode
import events.ToolDetails
import evnorel.BusyState
import firebase.FirebaseLogger
import firmware.update.ToolFirmwareUpdate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mvi.MviViewModel
import onekey.kits.data.KitFilterOptions
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import scopes.ViewModelCoroutineScope
import toolinfo.ToolInfoCache
import tools.ToolInfoRepository
import updatecard.UpdatesState

/**
 * The connected tool's screen (`EvnoRelFragment`): the tool that the app is connected to ([toolConnection]) and its
 * modes ([toolModesManager]) and their library ([profilesDao]), what the screen shows of it ([state]: what it is, whether it is connected, what it reads of itself) and where the screen
 * leads ([navigation]). It reads the tool when it opens and again when the tool is reloaded. What the tool tells of
 * itself comes from [toolDetailsRepository]; its item instance at the backend from [itemInstancesRepository].
 */
class EvnoRelViewModel(
    coroutineScope: ViewModelCoroutineScope,
    val toolConnection: BleDevice,
    val navigation: EvnoRelNavigation,
    val analytics: FirebaseLogger,
    val toolInfoSource: ToolInfoCache,
    val updateManager: ToolFirmwareUpdate,
    val toolModesManager: ToolModesManager,
    suppressToolInfo: Boolean,
    val profilesDao: ToolProfiles,
    val toolDetailsRepository: ToolInfoRepository,
    val itemInstancesRepository: ItemInstancesRepository,
) : MviViewModel<EvnoRelViewModel.State>(
    coroutineScope,
    State(toolConnection.device.productId, isToolInfoVisible = !suppressToolInfo),
) {

    /** What the connected tool's screen shows. */
    data class State(
        val product: ProductId,
        val connected: Boolean = false,
        val firmwareVersion: String? = null,
        val isRegistered: Boolean = false,
        val isOwner: Boolean = false,
        val busyState: BusyState = BusyState.None,
        val showBusy: Boolean = false,
        val isToolInfoVisible: Boolean = true,
        val updatesState: UpdatesState = UpdatesState.None,
        val query: String = "",
        val alertTimeout: Long? = null,
        val locked: Boolean = false,
        val identifyProgress: Float? = null,
    )

    /** What a connected roll-on power supply's screen shows: its [info], whether it is locked and its settings. */
    data class BrateFenConnectedState(
        val info: Info,
        val isLocked: Boolean,
        val toolSettings: ToolSettings,
    ) {
        data class Info(
            val mainPowerEnabled: Boolean,
            val mainPowerFooterText: String?,
            val acPortsEnabled: Boolean,
            val usbPortsEnabled: Boolean,
            val chargeRateItems: List<ChargeRate>,
            val adjustableChargeRate: String?,
            val adjustablePersistentChargeChecked: Boolean,
            val adjustablePersistentChargeEnabled: Boolean,
            val indicatorStatus: BrateFenIndicatorStatus,
            val runtimeOrTimeUntilChargedValue: String?,
        )

        /** A charge rate that the supply offers, by its [name]. */
        data class ChargeRate(val name: String)

        data class ToolSettings(val autoStopSensitivityValue: String?, val triggerAutoStopEnabled: Boolean)
    }

    /** Makes the view model for the connected tool's screen, showing the tool info button unless [suppressToolInfo]. */
    interface Factory {
        fun create(suppressToolInfo: Boolean): ViewModelProvider.Factory
    }

    val baselineTool: BleDevice get() = toolConnection

    /** The tool's connection as the screen shows it. */
    val connectionState: State get() = state.value

    /** Checks whether the tool's firmware can be updated. */
    val updateChecker get() = updateManager

    /** The code of the tool's last finished claim, passed on to the supply-info screen. */
    var lastClaimCode: Int? = null

    /** The tools whose claim, and whose supply info, the screen asked for. */
    val claimMpbids = mutableSetOf<Mpbid>()
    val supplyMpbids = mutableSetOf<Mpbid>()

    init {
        coroutineScope.launch {
            toolConnection.connected.collect { connected -> setState { copy(connected = connected) } }
        }
        coroutineScope.launch {
            toolConnection.locked.collect { locked -> setState { copy(locked = locked) } }
        }
        coroutineScope.launch {
            updateManager.state.collect { updates ->
                setState { copy(updatesState = updates) }
                // The tool runs the new image: what it reports of itself is read again.
                if (updates is UpdatesState.Updated) reloadTool()
            }
        }
        reloadTool()
    }

    /** What the screen knows of the tool: whether the account holds it, and owns it. */
    fun currentTool(): State = state.value

    /** Reads the tool's details again (its firmware version also for the tool's details screen), asks whether a firmware update is available for what it runs, and reads whether the tool is locked. */
    fun reloadTool() {
        coroutineScope.launch {
            val reads = toolConnection.baselineReadCommands
            reads.readMaxPacket(LockCode.HIGH).success()?.let { toolConnection.maxPacket.value = it.value }
            val version = reads.readToolFirmwareVersion(LockCode.HIGH).success()?.value?.toDottedString()
            setState { copy(firmwareVersion = version ?: firmwareVersion) }
            version?.let { toolConnection.toolFirmwareVersion.postValue(it) }
            version?.let { updateManager.check(it) }
            toolConnection.readLock().await()
        }
    }

    /** Locks the tool, or unlocks it when [locked] is false, from the screen's lock switch. */
    fun applyLockState(locked: Boolean) {
        coroutineScope.launch { lockChangedCoroutine(locked) }
    }

    /** Has the tool blink its lights; the screen shows its progress until the tool answers. */
    fun identifyTool() {
        coroutineScope.launch {
            setState { copy(identifyProgress = 0f) }
            toolConnection.identify().await()
            setState { copy(identifyProgress = null) }
        }
    }

    /** The tool didn't take a change of its lock: the screen says so and offers to [retry] it. */
    fun retryLockChange(retry: () -> Unit) = effect(
        DialogState(
            APP_CONTEXT.getString(R.string.lock_change_failed_title), APP_CONTEXT.getString(R.string.lock_change_failed),
            listOf(DialogButton(APP_CONTEXT.getString(R.string.retry), retry)),
        ),
    )

    /** Reads the tool's details again, which the account now holds ([isRegistered]) and owns ([isOwner]) or not. */
    fun reloadTool(isRegistered: Boolean, isOwner: Boolean) {
        setState { copy(isRegistered = isRegistered, isOwner = isOwner) }
        reloadTool()
    }

    /** The add-item form added the tool to the account ([added]), or didn't. */
    fun onItemAdded(added: Boolean) {
        if (added) reloadTool(true, state.value.isOwner)
    }

    /** The app's context, which the screen's texts are read from. */
    val context: Context get() = APP_CONTEXT

    /** What the tool told of itself when [loadToolDetails] last read it. */
    private var toolDetails: ToolDetails? = null

    suspend fun loadToolDetails() {
        toolDetails = toolDetailsRepository.fetchToolDetails(toolConnection.device.mpbid)
    }

    fun currentToolDetails(): ToolDetails? = toolDetails

    /** Reads the tool's details again, which the account now holds ([isActive]) and owns ([isEnabled]) or not. */
    fun refreshEditState(isActive: Boolean, isEnabled: Boolean) = reloadTool(isActive, isEnabled)

    /** The tool's pairing stopped at the step of [code]: the screen says so. */
    fun reportFailure(code: Int) = effect(
        DialogState(
            APP_CONTEXT.getString(R.string.connected_tool_pair_failed_title), APP_CONTEXT.getString(R.string.connected_tool_pair_failed, code),
            listOf(DialogButton(APP_CONTEXT.getString(R.string.ok))),
        ),
    )

    /** The tool ([device], by [mpbid]) is paired with the account's item: the screen reads it again as the account's. */
    fun pairDevice(device: BleDevice, mpbid: Mpbid) = reloadTool(true, state.value.isOwner)

    fun onNavigateBack() = effect(FinishActivityEffect())

    /** Where the tool's alert list leads. */
    val navigator: EvnoRelNavigation get() = navigation

    /** The filter options of the text searched for in the tool's alert list. */
    val queryOptions = MutableStateFlow(KitFilterOptions())

    /** The alert list's query is now [QueryChangedEffect.query]; a null timeout keeps the one selected. */
    fun dispatch(change: QueryChangedEffect) {
        setState { copy(query = change.query, alertTimeout = change.timeout ?: alertTimeout) }
    }
}
