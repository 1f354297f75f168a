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

    /** Makes values from their hex text (a tool password's). */
    val textFactory = app.core.DataFactoryImpl

    /** Locks ([state] 1) or unlocks (0) the tool: its lock state, one byte. */
    fun lockPayload(state: Int) = CommandPayload(
        ToolCommandRegistry.ConstantValues.defaultValue(), ToolCommandRegistry.ReadValues.lockState.value, PayloadType.Default,
        listOf(dataFactory.ofNumber(1, state)),
    )

    /** A file's chunk number [index] for the tool's firmware object: its number (two bytes), then its bytes. */
    fun fileChunk(index: Int, chunk: ByteArray) = CommandPayload(
        ToolCommandRegistry.ConstantValues.otaCommand(), ToolCommandRegistry.ReadValues.otaChunkValue.value, PayloadType.Default,
        listOf(dataFactory.ofNumber(2, index), dataFactory.ofArray(chunk)),
    )

    private fun manualReset(value: app.core.BinaryData) = CommandPayload(
        ToolCommandRegistry.ConstantValues.defaultValue(), ToolCommandRegistry.ReadValues.manualResetRead.value, PayloadType.Default, listOf(value),
    )
}

/** The request builder under the name that the Bluetooth module's commands take it by. */
typealias BleRequestBuilder = ToolRequestBuilder
