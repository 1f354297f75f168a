package app.sync

import device.Device
import device.connection.GattCharacteristicId
import device.connection.GattConnectionFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import settings.SettingsBase

/**
 * What a connected tool ([BleDevice]) is built from: its [toolData] (the settings that the tool data
 * factory read for it), the nearby [device], the [toolConnection] that makes its command sets, the
 * [coroutineScope] that its reads run in, and the [disconnected] state that the tool shares with its
 * connection. The `RealToolFactory` (waiting in pending/) makes them, in this order among
 * the rest that it hands on.
 */
class ToolParams<out T : SettingsBase>(
    val toolData: T,
    val device: Device,
    val toolConnection: GattConnectionFactory<GattCharacteristicId>,
    val coroutineScope: CoroutineScope,
    val disconnected: MutableStateFlow<Boolean>
)
