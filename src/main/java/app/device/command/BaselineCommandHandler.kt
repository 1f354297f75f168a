package app.device.command

import app.device.request.ToolRequestBuilder

import app.core.BinaryData
import app.device.payload.PayloadType
import app.device.payload.ReadPayload
import app.device.request.devices.ReadRequest
import app.device.request.devices.ToolCommandRegistry
import app.firmware.AsciiStringDecoder
import app.firmware.DeviceProperties
import device.connection.CommandType
import device.connection.InteractionQueue
import device.connection.LockCode
import device.connection.PayloadBuilder
import result.Result

/** The baseline reads, each one read of a value of the tool itself, read with the tool's readers ([properties]). */
class BaselineCommandHandler(
    interactionQueue: InteractionQueue,
    private val properties: DeviceProperties,
    private val requests: ToolRequestBuilder = ToolRequestBuilder(properties.api),
) : BaseCommandHandler(interactionQueue), BaselineReadCommands {
    private val text = PayloadBuilder(0, AsciiStringDecoder)

    override suspend fun readToolFirmwareVersion(priority: LockCode) = read(
        CommandType.READ_TOOL_FIRMWARE_VERSION, ToolCommandRegistry.ReadValues.toolFirmwareVersion, priority,
        properties.version,
    )

    override suspend fun readMacAddress(priority: LockCode) =
        read(CommandType.READ_MAC_ADDRESS, ToolCommandRegistry.ReadValues.macAddress, priority, text)

    override suspend fun readMaxPacket(priority: LockCode) =
        read(CommandType.READ_MAX_PACKET, ToolCommandRegistry.ReadValues.maxPacket, priority, properties.count)

    override suspend fun readSoftwarePartNumber(priority: LockCode) = read(
        CommandType.READ_SOFTWARE_PART_NUMBER, ToolCommandRegistry.ReadValues.softwarePartNumber, priority,
        properties.count,
    )

    override suspend fun readMemoryMapVersion(priority: LockCode) = read(
        CommandType.READ_MEMORY_MAP_VERSION, ToolCommandRegistry.ReadValues.memoryMapVersion, priority,
        properties.count,
    )

    override suspend fun readToolOwnershipClaimKey(priority: LockCode) = read(
        CommandType.READ_TOOL_OWNERSHIP_CLAIM_KEY, ToolCommandRegistry.ReadValues.toolOwnershipClaimKey, priority, text,
    )

    override suspend fun readToolAlerts(priority: LockCode) = read(
        CommandType.READ_TOOL_ALERTS, ToolCommandRegistry.ReadValues.toolAlerts, priority,
        PayloadBuilder(0) { bytes -> bytes.map { it.toInt() and 0xff } },
    )

    override suspend fun readBootloaderVersion(priority: LockCode) = read(
        CommandType.READ_BOOTLOADER_VERSION, ToolCommandRegistry.ReadValues.bootloaderVersion, priority, properties.version,
    )

    override suspend fun readWirelessMode(priority: LockCode): Result<List<BinaryData>> = interactionQueue.queue(
        ReadRequest(CommandType.READ_WIRELESS_MODE_STATE, requests.readWirelessModePayload(), priority, properties.channels),
    )

    private suspend fun <T> read(
        commandType: CommandType,
        tag: Lazy<BinaryData>,
        priority: LockCode,
        extractor: PayloadBuilder<T>,
    ): Result<T> {
        val payload = ReadPayload(ToolCommandRegistry.ConstantValues.defaultValue(), tag.value, PayloadType.Default)
        return interactionQueue.queue(ReadRequest(commandType, payload, priority, extractor))
    }
}
