package app.device.request

import app.core.DataFactory
import app.device.payload.CommandPayload
import app.device.payload.PayloadType
import app.device.payload.ReadPayload
import app.device.request.devices.ToolCommandRegistry

/** Builds the values and the fixed payloads that the command sets send ([dataFactory] makes the values). */
class ToolRequestBuilder(val dataFactory: DataFactory) {
    /** Reads whether the tool's Bluetooth module is in wireless mode. */
    fun readWirelessModePayload() = ReadPayload(
        ToolCommandRegistry.ConstantValues.deviceId(), ToolCommandRegistry.ReadValues.wirelessModeRead.value, PayloadType.PayloadTypeBle,
    )

    fun enableManualResetPayload() = manualReset(ToolCommandRegistry.WriteValues.manualResetEnable.value)

    fun disableManualResetPayload() = manualReset(ToolCommandRegistry.WriteValues.manualResetDisable.value)

    private fun manualReset(value: app.core.BinaryData) = CommandPayload(
        ToolCommandRegistry.ConstantValues.defaultValue(), ToolCommandRegistry.ReadValues.manualResetRead.value, PayloadType.Default, listOf(value),
    )
}

/** The request builder under the name that the Bluetooth module's commands take it by. */
typealias BleRequestBuilder = ToolRequestBuilder
