/*
 * Manual reset is delegated to a ManualResetHandler built from the same queue, request builder and
 * properties, so this class only adds the setting, usage and recalibration commands. Every other
 * command goes to the private read or write helper, or builds its request inline. Each request
 * aims at either the default object or a setting's own address, under a tag, and is queued on the
 * shared interaction queue. Reads decode with the private byte, reading and usageCount builders or
 * with properties.singleValue. Writes are decoded by properties.channels. Numbers are sent at
 * fixed widths: one byte for a status, four bytes for each count.
 */
package app.device.command

import app.core.BinaryData
import app.core.DataFactoryImpl
import app.device.payload.CommandPayload
import app.device.payload.PayloadType
import app.device.payload.ReadPayload
import app.device.request.ToolRequestBuilder
import app.device.request.devices.CommandRequest
import app.device.request.devices.ReadRequest
import app.device.request.devices.ToolCommandRegistry
import app.firmware.DeviceProperties
import app.result.Result
import device.connection.CommandType
import device.connection.InteractionQueue
import device.connection.LockCode
import device.connection.PayloadBuilder
import settingvalues.SettingRef

/** A Gen4 moded tool's commands: its manual reset, the reads of its settings' values and its recalibration timers. */
class Gen4Handler(
    interactionQueue: InteractionQueue,
    toolRequests: ToolRequestBuilder,
    private val properties: DeviceProperties,
) : BaseCommandHandler(interactionQueue), commands.Gen4Commands,
    ManualResetCommands by ManualResetHandler(interactionQueue, toolRequests, properties) {

    /**
     * Reads the setting's tag on the default object; properties.singleValue turns the answer into
     * the Long.
     */
    override suspend fun readValue(setting: SettingRef, lockCode: LockCode): Result<Long> {
        val payload = ReadPayload(ToolCommandRegistry.ConstantValues.defaultValue(), setting.tag, PayloadType.Default)
        return interactionQueue.queue(ReadRequest(CommandType.READ_FEATURE_DATA, payload, lockCode, properties.singleValue))
    }

    /**
     * The answer must hold the eight bytes that the reading builder cuts into the two counts.
     */
    override suspend fun readRecalibrationState(toolAddress: BinaryData, codeToUse: LockCode): Result<RecalibrationReading> {
        val payload = ReadPayload(toolAddress, ToolCommandRegistry.ReadValues.recalibrationState.value, PayloadType.Default)
        return interactionQueue.queue(ReadRequest(CommandType.READ_RECALIBRATION_STATE, payload, codeToUse, reading))
    }

    override suspend fun writeRecalibrationState(
        recalibrationState: RecalibrationReading,
        toolAddress: BinaryData,
        codeToUse: LockCode,
    ): Result<List<BinaryData>> {
        // Sent in the order the reading builder decodes them, recalibration value first, then
        // current value, four bytes each, so a read after this write returns the same pair.
        val content = listOf(recalibrationState.recalibrationValue, recalibrationState.currentValue).map { DataFactoryImpl.fromNumber(4, it) }
        val payload = CommandPayload(toolAddress, ToolCommandRegistry.ReadValues.recalibrationState.value, PayloadType.Default, content)
        return interactionQueue.queue(CommandRequest(CommandType.WRITE_RECALIBRATION_STATE, payload, codeToUse, properties.channels))
    }

    /**
     * One unsigned byte, so the status ranges from 0 to 255.
     */
    override suspend fun readUsageStatus(lockCode: LockCode) =
        read(CommandType.READ_USAGE_STATUS, ToolCommandRegistry.ConstantValues.defaultValue(), ToolCommandRegistry.ReadValues.usageStatus.value, byte, lockCode)

    override suspend fun writeUsageStatus(status: Int, lockCode: LockCode) =
        write(CommandType.WRITE_USAGE_STATUS, ToolCommandRegistry.ConstantValues.defaultValue(), ToolCommandRegistry.ReadValues.usageStatus.value, listOf(status to 1), lockCode)

    /**
     * True only when the first byte is exactly 1; 0, 2 or any other value gives false.
     */
    override suspend fun readCorruption(lockCode: LockCode): Result<Boolean> =
        read(CommandType.READ_CORRUPTION, ToolCommandRegistry.ConstantValues.defaultValue(), ToolCommandRegistry.ReadValues.corruption.value, PayloadBuilder(1) { it[0].toInt() == 1 }, lockCode)

    override suspend fun readAppFlags(lockCode: LockCode) =
        read(CommandType.READ_APP_FLAGS, ToolCommandRegistry.ConstantValues.defaultValue(), ToolCommandRegistry.ReadValues.appFlags.value, byte, lockCode)

    /** The count as the recalibration timer keeps it: the threshold, then the count. */
    override suspend fun readUsageCount(setting: settings.SettingId, lockCode: LockCode) =
        read(CommandType.READ_RECALIBRATION_STATE, setting.address, setting.tag, usageCount, lockCode)

    /**
     * Threshold first, then count, four bytes each, in the order the usageCount builder reads them
     * back.
     */
    override suspend fun writeCalibrationCount(usageCount: commands.UsageCount, setting: settings.SettingId, lockCode: LockCode) =
        write(CommandType.WRITE_RECALIBRATION_STATE, setting.address, setting.tag, listOf(usageCount.threshold to 4, usageCount.count to 4), lockCode)

    /**
     * Uses the READ_USAGE_STATUS type on the setting's own address and tag, and decodes one
     * unsigned byte.
     */
    override suspend fun readUsageCountFor(setting: settings.SettingId, lockCode: LockCode) =
        read(CommandType.READ_USAGE_STATUS, setting.address, setting.tag, byte, lockCode)

    override suspend fun writeUsageStatusFor(setting: settings.SettingId, status: Int, lockCode: LockCode) =
        write(CommandType.WRITE_USAGE_STATUS, setting.address, setting.tag, listOf(status to 1), lockCode)

    /**
     * The read sends no content; the builder decides how many answer bytes are taken and what they
     * become.
     */
    private suspend fun <T> read(type: CommandType, address: BinaryData, tag: BinaryData, builder: PayloadBuilder<T>, lockCode: LockCode): Result<T> =
        interactionQueue.queue(ReadRequest(type, ReadPayload(address, tag, PayloadType.Default), lockCode, builder))

    /** Writes [numbers] (each a value and its length in bytes) to [tag] of the object at [address]. */
    private suspend fun write(type: CommandType, address: BinaryData, tag: BinaryData, numbers: List<Pair<Int, Int>>, lockCode: LockCode): Result<List<BinaryData>> {
        // Each pair becomes fromNumber(length, value); for example, status 3 paired with 1 is sent
        // as a single byte.
        val payload = CommandPayload(address, tag, PayloadType.Default, numbers.map { (value, length) -> DataFactoryImpl.fromNumber(length, value) })
        return interactionQueue.queue(CommandRequest(type, payload, lockCode, properties.channels))
    }

    /** A value of one byte, unsigned. */
    private val byte = PayloadBuilder(1) { bytes -> bytes[0].toInt() and 0xFF }

    /** The recalibration timer's two counts, four bytes each, most significant first. */
    private val reading = PayloadBuilder(8) { bytes ->
        val number = { from: Int -> bytes.subList(from, from + 4).fold(0) { value, byte -> (value shl 8) or (byte.toInt() and 0xFF) } }
        // Bytes 00 00 00 64 00 00 00 07 give the counts 100 and 7, each folded from four bytes
        // with the sign of each byte masked off.
        RecalibrationReading(number(0), number(4))
    }

    /**
     * Reuses the reading decoder, so the threshold comes from the first four bytes and the count
     * from the last four.
     */
    private val usageCount = PayloadBuilder(8) { bytes -> reading.decoder(bytes).let { commands.UsageCount(it.recalibrationValue, it.currentValue) } }
}
