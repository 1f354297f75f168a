/*
 * Turns the tool's baseline reads and writes into requests on the connection's interaction queue.
 * Each read names a command type, a lazy tag, an address and a PayloadBuilder that turns the reply
 * into a value. Each write carries its content as BinaryData and returns the raw reply parts. Both
 * go through the private read and write helpers, which use the registry's default address unless a
 * caller passes another, as the BLE module's commands do with the device id.
 */
package app.device.command

import app.device.request.ToolRequestBuilder

import app.core.BinaryData
import app.core.DataFactoryImpl
import app.device.payload.CommandPayload
import app.device.payload.PayloadType
import app.device.payload.ReadPayload
import app.device.request.devices.CommandRequest
import app.device.request.devices.ReadRequest
import app.device.request.devices.ToolCommandRegistry
import app.firmware.AsciiStringDecoder
import app.firmware.DeviceProperties
import device.connection.CommandType
import device.connection.InteractionQueue
import device.connection.LockCode
import device.connection.PayloadBuilder
import onekey.data.primitive.Mpbid
import result.Result

/**
 * The baseline reads, each one read of a value of the tool itself (or of its Bluetooth module), read with the tool's
 * readers ([properties]), and the link's writes.
 */
class BaselineCommandHandler(
    interactionQueue: InteractionQueue,
    private val properties: DeviceProperties,
    private val requests: ToolRequestBuilder = ToolRequestBuilder(properties.api),
) : BaseCommandHandler(interactionQueue), BaselineReadCommands, BaselineWriteCommands {
    /**
     * A shared ASCII text decoder for the MAC address, ownership claim key and serial number
     * reads.
     */
    private val text = PayloadBuilder(0, AsciiStringDecoder)

    /**
     * Decoded by properties.version, the same reader that the bootloader, BLE firmware and
     * hardware version reads use.
     */
    override suspend fun readToolFirmwareVersion(priority: LockCode) = read(
        CommandType.READ_TOOL_FIRMWARE_VERSION, ToolCommandRegistry.ReadValues.toolFirmwareVersion, priority,
        properties.version,
    )

    override suspend fun readMacAddress(priority: LockCode) =
        read(CommandType.READ_MAC_ADDRESS, ToolCommandRegistry.ReadValues.macAddress, priority, text)

    /**
     * Decoded by properties.count, as are the part numbers and the memory map version.
     */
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

    /**
     * Each reply byte becomes an unsigned Int, so 0xFF reads as 255, not -1.
     */
    override suspend fun readToolAlerts(priority: LockCode) = read(
        CommandType.READ_TOOL_ALERTS, ToolCommandRegistry.ReadValues.toolAlerts, priority,
        PayloadBuilder(0) { bytes -> bytes.map { it.toInt() and 0xff } },
    )

    override suspend fun readBootloaderVersion(priority: LockCode) = read(
        CommandType.READ_BOOTLOADER_VERSION, ToolCommandRegistry.ReadValues.bootloaderVersion, priority, properties.version,
    )

    /**
     * This read skips the read helper: its payload comes from the request builder for the tool's
     * api, and properties.channels shapes the reply into a list of BinaryData.
     */
    override suspend fun readWirelessMode(priority: LockCode): Result<List<BinaryData>> = interactionQueue.queue(
        ReadRequest(CommandType.READ_WIRELESS_MODE_STATE, requests.readWirelessModePayload(), priority, properties.channels),
    )

    /**
     * Addressed to the device id instead of the default address, like the other BLE-module
     * commands here.
     */
    override suspend fun readSerialNumber(priority: LockCode) = read(
        CommandType.READ_BLE_MPBID, ToolCommandRegistry.ReadValues.mpbidRead, priority, text, ToolCommandRegistry.ConstantValues.deviceId(),
    )

    /**
     * The address here is the registry's firmware version id, not the device id.
     */
    override suspend fun readSoftwareVersion(priority: LockCode) = read(
        CommandType.READ_BLE_FIRMWARE_VERSION, ToolCommandRegistry.ReadValues.firmwareVersionRead, priority, properties.version,
        ToolCommandRegistry.ConstantValues.firmwareVersionId.value,
    )

    override suspend fun readHardwareVersion(priority: LockCode) =
        read(CommandType.READ_HARDWARE_VERSION, ToolCommandRegistry.ReadValues.hardwareVersion, priority, properties.version)

    override suspend fun readPartNumber(priority: LockCode) =
        read(CommandType.READ_PART_NUMBER, ToolCommandRegistry.ReadValues.partNumber, priority, properties.count)

    /**
     * The first reply byte read unsigned, so 0x64 gives 100 and 0xC8 gives 200.
     */
    override suspend fun readBatteryLevel(priority: LockCode) = read(
        CommandType.READ_BATTERY_LEVEL, ToolCommandRegistry.ReadValues.batteryLevel, priority,
        PayloadBuilder(1) { bytes -> bytes[0].toInt() and 0xff },
    )

    /**
     * Sent to the device id with the time as its only content part; writeToolTime sends the same
     * content to the default address.
     */
    override suspend fun writeBleTime(time: Int, priority: LockCode) = write(
        CommandType.WRITE_TIME_BLE, ToolCommandRegistry.ReadValues.timeRead, priority,
        listOf(DataFactoryImpl.fromNumber(4, time)), ToolCommandRegistry.ConstantValues.deviceId(),
    )

    override suspend fun writeToolTime(time: Int, priority: LockCode) =
        write(CommandType.WRITE_TIME_TOOL, ToolCommandRegistry.ReadValues.toolTime, priority, listOf(DataFactoryImpl.fromNumber(4, time)))

    /**
     * listOfNotNull drops a null mpbid, so the content is either the password alone or the
     * password followed by the MPBID's hex text.
     */
    override suspend fun writeBlePassword(password: String, mpbid: Mpbid?, priority: LockCode) = write(
        CommandType.WRITE_PASSWORD_BLE, ToolCommandRegistry.ReadValues.passwordRead, priority,
        listOfNotNull(textData(password), mpbid?.let { textData(it.hexValue) }), ToolCommandRegistry.ConstantValues.deviceId(),
    )

    override suspend fun writeToolPassword(password: String, priority: LockCode) =
        write(CommandType.WRITE_PASSWORD_TOOL, ToolCommandRegistry.ReadValues.toolPassword, priority, listOf(textData(password)))

    /**
     * A null password sends the unlock with no content part.
     */
    override suspend fun unlock(password: String?, priority: LockCode) =
        write(CommandType.WRITE_UNLOCK, ToolCommandRegistry.ReadValues.unlock, priority, listOfNotNull(password?.let(::textData)))

    /**
     * Any nonzero first byte reads as true, so 0x02 counts the same as 0x01.
     */
    override suspend fun readLockState(priority: LockCode) = read(
        CommandType.READ_LOCK_STATE, ToolCommandRegistry.ReadValues.lockState, priority, PayloadBuilder(1) { bytes -> bytes[0].toInt() != 0 },
    )

    /**
     * The command type follows locked, but both cases use the lockState tag; the content byte is 1
     * when locking and 0 when unlocking.
     */
    override suspend fun writeLockState(locked: Boolean, priority: LockCode) = write(
        if (locked) CommandType.WRITE_LOCK else CommandType.WRITE_UNLOCK, ToolCommandRegistry.ReadValues.lockState, priority,
        listOf(DataFactoryImpl.fromNumber(1, if (locked) 1 else 0)),
    )

    /**
     * The content is the registry's fixed identify value; nothing from the caller goes into it.
     */
    override suspend fun identify(priority: LockCode) = write(
        CommandType.WRITE_IDENTIFY, ToolCommandRegistry.ReadValues.identifyRead, priority,
        listOf(ToolCommandRegistry.WriteValues.identifyWrite.value), ToolCommandRegistry.ConstantValues.deviceId(),
    )

    /**
     * Encodes with Kotlin's default UTF-8; for ASCII text each char takes one byte, so "1234"
     * gives four bytes.
     */
    private fun textData(text: String): BinaryData = DataFactoryImpl.fromBytes(text.toByteArray().toList())

    /**
     * No extractor is involved, so a write returns the raw reply parts; tag.value builds the lazy
     * tag when it is first used.
     */
    private suspend fun write(
        commandType: CommandType,
        tag: Lazy<BinaryData>,
        priority: LockCode,
        content: List<BinaryData>,
        address: BinaryData = ToolCommandRegistry.ConstantValues.defaultValue(),
    ): Result<List<BinaryData>> = interactionQueue.queue(
        CommandRequest(commandType, CommandPayload(address, tag.value, PayloadType.Default, content), priority, properties.channels),
    )

    /**
     * Reads carry no content, and the extractor turns the reply into T, so the result type follows
     * the PayloadBuilder passed in.
     */
    private suspend fun <T> read(
        commandType: CommandType,
        tag: Lazy<BinaryData>,
        priority: LockCode,
        extractor: PayloadBuilder<T>,
        address: BinaryData = ToolCommandRegistry.ConstantValues.defaultValue(),
    ): Result<T> {
        val payload = ReadPayload(address, tag.value, PayloadType.Default)
        return interactionQueue.queue(ReadRequest(commandType, payload, priority, extractor))
    }
}
