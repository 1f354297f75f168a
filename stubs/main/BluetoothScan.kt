package stubs.bluetooth

import device.Device
import devicerecord.MpbidRecord
import events.ToolDetails
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId

/**
 * Stand-in for the phone's Bluetooth scan of the devices nearby (a device). It sees no
 * device until a test hands it some with [report]; what it was handed is what the app sees nearby
 * (`DeviceSource.localDevices`, `AppComponent.bluetoothScan`), by mpbid. It reports nothing by itself. A device that a
 * test hands it with a [StandInTool] can be connected to ([connect]).
 */
class BluetoothScan {
    private val seen = MutableSharedFlow<Map<Mpbid, Device>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val devices: Flow<Map<Mpbid, Device>> = seen

    /** The scan sees [devices] too (again, by their mpbid). */
    fun report(vararg devices: ScannedDevice) {
        seen.tryEmit(seen.replayCache.lastOrNull().orEmpty() + devices.associateBy { it.mpbid })
    }

    /** Scans again: what the scan sees is handed on afresh. */
    fun refresh() {
        seen.replayCache.lastOrNull()?.let { seen.tryEmit(it) }
    }

    /** The GATT link to the tool of [mpbid] that the scan sees, null when it sees none or the tool refuses it. */
    fun connect(mpbid: Mpbid): StandInTool? =
        seen.replayCache.lastOrNull()?.get(mpbid)?.let { it as? ScannedDevice }?.tool?.takeUnless { it.refusesConnection }
}

/**
 * A device as the stand-in scan reports it: its mpbid, what its advertisement tells ([kind], [close]) and what
 * it tells of itself (its name, whether it is nearby, reachable and powered, [hasSignal] when it reports power,
 * [legacyManagement]).
 */
data class ScannedDevice(
    override val mpbid: Mpbid,
    override val name: String?,
    val kind: Kind = Kind.TOOL,
    override val isNearby: Boolean? = true,
    override val isAccessible: Boolean? = true,
    override val hasSignal: Boolean? = true,
    override val isPowered: Boolean? = true,
    val close: Boolean = true,
    override val lastSeen: Long = System.currentTimeMillis(),
    /** The tool that answers when the app connects to the device. */
    val tool: StandInTool? = null,
    /** The app manages the tool the legacy way (its management screen, not its connected screen). */
    val legacyManagement: Boolean = false,
) : Device, Device.Features, Device.Info, ToolDetails {

    /** A tool (ONE-KEY), an equipment tracker (a tick), a tag, or an open-link adapter. */
    enum class Kind { TOOL, TICK, TAG, ADAPTER }

    override val record: Any = MpbidRecord(MpbidRecord.Details(MutableStateFlow(mpbid.hexValue)))
    override val features: Device.Features get() = this
    override val info: Device.Info get() = this
    override val toolDetails: ToolDetails get() = this
    override val displayName: String? get() = name
    override val text: String? get() = null

    override val isModed get() = false
    override val isOneKey get() = kind == Kind.TOOL
    override val isTag get() = kind == Kind.TAG
    override val isTick get() = kind == Kind.TICK

    override fun hasOneKeyCard() = false
    override fun useLegacyIxdaVex() = legacyManagement
    override fun isEquipmentTracker() = kind == Kind.TICK
    override fun isOpenLinkAdapter() = kind == Kind.ADAPTER
    override fun isDtw() = mpbid.productId.let { it == ProductId.DigitalTorqueWrenchThreeEighthsInch || it == ProductId.DigitalTorqueWrenchHalfInch }
    override fun requiresWake() = isPowered == false
    override fun isClose() = close
    override fun isConnected() = false
}
