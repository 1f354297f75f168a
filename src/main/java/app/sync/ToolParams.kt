package app.sync

import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ModedSetupFactory
import com.ralvalia.onekey.openlink.connected.refactor.tool.servicelogger.ModeChangeLogger
import device.Device
import device.connection.GattCharacteristicId
import device.connection.GattConnectionFactory
import ids.ModeType
import ids.SetupId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import modedsetup.ModedSetup
import settings.SettingsBase

/**
 * What a connected tool ([BleDevice]) is built from: its [toolData] (the settings that the tool data
 * factory read for it), the nearby [device], the [toolConnection] that makes its command sets, the
 * [coroutineScope] that its reads run in, and the [disconnected] state that the tool shares with its
 * connection. The tool factory (`RealToolFactory`) makes them, in this order among
 * the rest that it hands on. A moded tool also takes the device that its mode changes are logged under
 * ([deviceInfo]), who is told of them ([commsCallback], none by default) and the [modedSetupFactory]
 * that makes its modes' setups (by default each setup only holds the settings that it is given).
 */
class ToolParams<out T : SettingsBase>(
    val toolData: T,
    val device: Device,
    val toolConnection: GattConnectionFactory<GattCharacteristicId>,
    val coroutineScope: CoroutineScope,
    val disconnected: MutableStateFlow<Boolean>,
    val deviceInfo: Device = device,
    val commsCallback: ModeChangeLogger? = null,
    val modedSetupFactory: ModedSetupFactory = object : ModedSetupFactory {
        override fun create(listener: ModedSetup.Listener, adaptiveSetupType: ModeType) = ModedSetup.Simple(adaptiveSetupType, null)

        override fun create(listener: ModedSetup.Listener, setupId: SetupId) = ModedSetup.Simple(ModeType.of(device.productId, setupId), null)
    },
)
