package onekey.openlink.lorvovel.compose.ui.connected

import androidx.lifecycle.ViewModelProvider
import app.sync.BaselineTool
import app.sync.BleDevice
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.BrateFenIndicatorStatus
import evnorel.BusyState
import kotlinx.coroutines.launch
import mvi.MviViewModel
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import scopes.ViewModelCoroutineScope

/**
 * The connected tool's screen (`EvnoRelFragment`): the tool that the app is connected to ([toolConnection]), what the
 * screen shows of it ([state]) and where the screen leads ([navigation]).
 */
class EvnoRelViewModel(
    coroutineScope: ViewModelCoroutineScope,
    val toolConnection: BleDevice,
    val navigation: EvnoRelNavigation,
    suppressToolInfo: Boolean,
) : MviViewModel<EvnoRelViewModel.State>(coroutineScope, State(isToolInfoVisible = !suppressToolInfo)) {

    /** What the connected tool's screen shows. */
    data class State(
        val product: ProductId = ProductId.Unknown(),
        val connected: Boolean = false,
        val busyState: BusyState = BusyState.None,
        val showBusy: Boolean = false,
        val isToolInfoVisible: Boolean = true,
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

    val baselineTool: BaselineTool get() = toolConnection

    /** The tool's connection as the screen shows it. */
    val connectionState: State get() = state.value

    /** The code of the tool's last finished claim, passed on to the supply-info screen. */
    var lastClaimCode: Int? = null

    /** The tools whose claim, and whose supply info, the screen asked for. */
    val claimMpbids = mutableSetOf<Mpbid>()
    val supplyMpbids = mutableSetOf<Mpbid>()

    init {
        coroutineScope.launch {
            toolConnection.connected.collect { connected -> setState { copy(connected = connected) } }
        }
    }
}
