/*
 * Each of the four commands calls read or write with its own command type and tag, always on the
 * default object. A read and a write of the same value share the tag. Both helpers decode the
 * answer with properties.channels and return its list of values. A write sends a single byte, so
 * writeSensitivity(true) sends 1 to set low sensitivity, and false sends 0 for normal.
 */
package app.device.command

import app.core.BinaryData
import app.core.DataFactoryImpl
import app.device.payload.CommandPayload
import app.device.payload.PayloadType
import app.device.payload.ReadPayload
import app.device.request.devices.CommandRequest
import app.device.request.devices.ReadRequest
import app.device.request.devices.ToolCommandRegistry
import app.firmware.DeviceProperties
import app.result.Result
import device.connection.CommandType
import device.connection.InteractionQueue
import device.connection.LockCode

/** A rotary hammer's commands on its link's queue: each value is one byte under its tag, written where it is read. */
class SdsHandler(
    interactionQueue: InteractionQueue,
    private val properties: DeviceProperties,
) : BaseCommandHandler(interactionQueue), SdsCommands {

    /**
     * Reads carry no content; what the tool answers under the sensitivity tag is returned as
     * properties.channels decodes it.
     */
    override suspend fun readSensitivity(lockCode: LockCode) = read(CommandType.READ_SDS_SENSITIVITY, ToolCommandRegistry.ReadValues.sdsSensitivity.value, lockCode)

    override suspend fun writeSensitivity(low: Boolean, lockCode: LockCode) =
        write(CommandType.WRITE_SDS_SENSITIVITY, ToolCommandRegistry.ReadValues.sdsSensitivity.value, low, lockCode)

    /**
     * Uses its own tag, so the cycler is read and written apart from the sensitivity.
     */
    override suspend fun readCycler(lockCode: LockCode) = read(CommandType.READ_SDS_CYCLER, ToolCommandRegistry.ReadValues.sdsCycler.value, lockCode)

    override suspend fun writeCycler(enabled: Boolean, lockCode: LockCode) =
        write(CommandType.WRITE_SDS_CYCLER, ToolCommandRegistry.ReadValues.sdsCycler.value, enabled, lockCode)

    /**
     * Uses the default payload type, so these requests are for the tool itself and not for its
     * Bluetooth module.
     */
    private suspend fun read(type: CommandType, tag: BinaryData, lockCode: LockCode): Result<List<BinaryData>> = interactionQueue.queue(
        ReadRequest(type, ReadPayload(ToolCommandRegistry.ConstantValues.defaultValue(), tag, PayloadType.Default), lockCode, properties.channels),
    )

    /**
     * True is sent as the byte 1 and false as 0, one byte in all.
     */
    private suspend fun write(type: CommandType, tag: BinaryData, on: Boolean, lockCode: LockCode): Result<List<BinaryData>> {
        val payload = CommandPayload(
            ToolCommandRegistry.ConstantValues.defaultValue(), tag, PayloadType.Default, listOf(DataFactoryImpl.fromNumber(1, if (on) 1 else 0)),
        )
        // A write's answer goes through the same channels decoder as a read's, so both return a
        // list of values.
        return interactionQueue.queue(CommandRequest(commandType = type, payload = payload, lockCode = lockCode, extractor = properties.channels))
    }
}
