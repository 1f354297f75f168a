/*
 * Turns each tool operation into a device request and hands it to the interaction queue, returning
 * whatever Result the queue produces. Every method follows the same steps: pick a CommandType,
 * build a ReadPayload or CommandPayload from ToolCommandRegistry conditions, key and value entries
 * plus any caller values encoded through toolRequests.dataFactory, take a response builder or
 * channel set from DeviceProperties, and wrap it all with the caller's LockCode in a ReadRequest,
 * CommandRequest, RetryingWriteRequest or MultiReadRequest. The class declares no mutable state of
 * its own; its constructor values are only read.
 */
package app.device.command

import app.core.BinaryData
import app.device.payload.CommandPayload
import app.device.payload.PayloadType
import app.device.payload.ReadPayload
import app.device.request.ToolRequestBuilder
import app.device.result.Result
import app.firmware.DeviceProperties
import app.schedule.ScheduleDayEncoder
import app.schedule.ScheduleSettings
import app.time.DateProvider
import app.time.DayOfWeekUtil
import app.util.convert.ValueHelpers
import device.connection.CommandType
import device.connection.InteractionQueue
import device.connection.LockCode
import device.connection.PayloadBuilder
import onekey.openlink.data.address.ObjectAddress

/**
 * retryCount is passed unchanged to each RetryingWriteRequest, which only the light brightness,
 * light toggle and light schedule writes use. toolPayloadExtractors supplies the builder or
 * channel set that every request here is given for its response.
 */
internal class ToolCommandExecutor(
    interactionQueue: InteractionQueue,
    private val toolRequests: ToolRequestBuilder,
    private val toolPayloadExtractors: DeviceProperties,
    private val retryCount: Int
) : BaseCommandHandler(interactionQueue), ToolCommands {
    /**
     * Sends the brightness framed between the registry's header and footer entries, under the same
     * lightBrightness key that readLightBrightness reads.
     */
    override suspend fun writeLightBrightness(brightness: Int, lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.WRITE_MX_LIGHT_BRIGHTNESS
        val conditions = ToolCommandRegistry.ConstantValues.defaultValue()
        val key = ToolCommandRegistry.ReadValues.lightBrightness.value as BinaryData
        val type = PayloadType.Default
        val value = ToolCommandRegistry.WriteValues.lightBrightnessHeader.value as BinaryData
        // ofNumber gets 1 as its first argument here, as in the other one-value writes, while the
        // backpack blower speed limit write passes 4.
        val newNumber = toolRequests.dataFactory.ofNumber(1, brightness)
        val list = listOf(
            value,
            newNumber,
            ToolCommandRegistry.WriteValues.lightBrightnessFooter.value as BinaryData
        )
        val response = CommandPayload(conditions, key, type, list)
        val channels = toolPayloadExtractors.getChannels()
        return interactionQueue.queue(RetryingWriteRequest(cmd, response, lockCode, retryCount, channels))
    }

    /**
     * Unlike the light writes, the status goes alone with no header or footer, and is queued as a
     * plain CommandRequest with no retry count.
     */
    override suspend fun writeFuelSuperChargerLockStatus(status: Int, lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.WRITE_MX_FUEL_SUPER_CHARGER_LOCK_STATUS
        val conditions = ToolCommandRegistry.ConstantValues.defaultValue()
        val key = ToolCommandRegistry.ReadValues.fuelSuperChargerLockStatus.value as BinaryData
        val type = PayloadType.Default
        val list = listOf(toolRequests.dataFactory.ofNumber(1, status))
        val response = CommandPayload(conditions, key, type, list)
        val channels = toolPayloadExtractors.getChannels()
        return interactionQueue.queue(CommandRequest(cmd, response, lockCode, channels))
    }

    override suspend fun readLightPowerSource(lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.READ_MX_LIGHT_POWER_SOURCE
        val payload = ReadPayload(
            ToolCommandRegistry.ConstantValues.defaultValue(),
            ToolCommandRegistry.ReadValues.lightPowerSource.value as BinaryData,
            PayloadType.Default
        )
        // This cast checks only that the entry is a PayloadBuilder; its type argument is erased
        // and not checked at run time, so a builder of another result type would fail only later,
        // where its output is used.
        val channels = toolPayloadExtractors.powerSourceBuilder.value as PayloadBuilder<List<BinaryData>>
        return interactionQueue.queue(ReadRequest(cmd, payload, lockCode, channels))
    }

    override suspend fun writeLightToggle(enabled: Boolean, lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.WRITE_MX_LIGHT_TOGGLE
        val conditions = ToolCommandRegistry.ConstantValues.defaultValue()
        val key = ToolCommandRegistry.ReadValues.lightToggle.value as BinaryData
        val type = PayloadType.Default
        val value = ToolCommandRegistry.WriteValues.lightToggleHeader.value as BinaryData
        // true becomes 1 and false 0 before encoding; the frame is header, value, footer, as in
        // writeLightBrightness, and the key is the one readLightToggleState reads.
        val newNumber = toolRequests.dataFactory.ofNumber(1, if (enabled) 1 else 0)
        val list = listOf(
            value,
            newNumber,
            ToolCommandRegistry.WriteValues.lightToggleFooter.value as BinaryData
        )
        val response = CommandPayload(conditions, key, type, list)
        val channels = toolPayloadExtractors.getChannels()
        return interactionQueue.queue(RetryingWriteRequest(cmd, response, lockCode, retryCount, channels))
    }

    override suspend fun readBatteryDescription(lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.READ_MX_BATTERY_DESCRIPTION
        val payload = ReadPayload(
            ToolCommandRegistry.ConstantValues.defaultValue(),
            ToolCommandRegistry.ReadValues.batteryDescription.value as BinaryData,
            PayloadType.Default
        )
        // Each read picks its own response builder from DeviceProperties; this one is used only
        // for the battery description.
        val channels = toolPayloadExtractors.batteryDescriptionBuilder.value as PayloadBuilder<List<BinaryData>>
        return interactionQueue.queue(ReadRequest(cmd, payload, lockCode, channels))
    }

    override suspend fun readLightBrightness(lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.READ_MX_LIGHT_BRIGHTNESS
        val payload = ReadPayload(
            ToolCommandRegistry.ConstantValues.defaultValue(),
            ToolCommandRegistry.ReadValues.lightBrightness.value as BinaryData,
            PayloadType.Default
        )
        // readLightBrightness and readLightToggleState share simpleBuilder for their responses.
        val channels = toolPayloadExtractors.simpleBuilder.value as PayloadBuilder<List<BinaryData>>
        return interactionQueue.queue(ReadRequest(cmd, payload, lockCode, channels))
    }

    /**
     * Reads charge, voltage and temperature in one MultiReadRequest. The three CommandPayloads
     * differ only in key, each carries the same lightBatteryState entry as its one value, and the
     * list order is the order they are handed to the request.
     */
    override suspend fun readLightBatteryState(lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.READ_MX_LIGHT_BATTERY_STATE
        val type = PayloadType.Default
        val lightBatteryState = ToolCommandRegistry.WriteValues.lightBatteryState
        val payloads = listOf(
            CommandPayload(
                ToolCommandRegistry.ConstantValues.defaultValue(),
                ToolCommandRegistry.ReadValues.lightBatteryStateCharge.value as BinaryData,
                type,
                listOf(lightBatteryState.value as BinaryData)
            ),
            CommandPayload(
                ToolCommandRegistry.ConstantValues.defaultValue(),
                ToolCommandRegistry.ReadValues.lightBatteryStateVoltage.value as BinaryData,
                type,
                listOf(lightBatteryState.value as BinaryData)
            ),
            CommandPayload(
                ToolCommandRegistry.ConstantValues.defaultValue(),
                ToolCommandRegistry.ReadValues.lightBatteryStateTemperature.value as BinaryData,
                type,
                listOf(lightBatteryState.value as BinaryData)
            )
        )
        val channels = toolPayloadExtractors.lightBatteryStateBuilder.value as PayloadBuilder<List<BinaryData>>
        return interactionQueue.queue(MultiReadRequest(cmd, payloads, lockCode, channels))
    }

    override suspend fun readLightSchedule(lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.READ_MX_LIGHT_SCHEDULE
        val payload = ReadPayload(
            ToolCommandRegistry.ConstantValues.defaultValue(),
            ToolCommandRegistry.ReadValues.lightSchedule.value as BinaryData,
            PayloadType.Default
        )
        val channels = toolPayloadExtractors.lightScheduleBuilder.value as PayloadBuilder<List<BinaryData>>
        return interactionQueue.queue(ReadRequest(cmd, payload, lockCode, channels))
    }

    /**
     * The address comes from a ConcreteObjectAddress through getBytes rather than from a
     * BinaryData cast as in the MX commands; the cast throws ClassCastException if the registry
     * entry is another kind of ObjectAddress. The response goes through getMode, and the Result
     * carries no data.
     */
    override suspend fun writeBackpackBlowerSpeedLimit(speed: Int, lockCode: LockCode): Result<Unit> {
        val cmd: CommandType = CommandType.WRITE_BACKPACK_BLOWER_SPEED_LIMIT
        val conditions = ToolCommandRegistry.ConstantValues.defaultValue()
        val bytes = (ToolCommandRegistry.ReadValues.backpackBlowerSpeedLimit.value as ObjectAddress.ConcreteObjectAddress).getBytes()
        val type = PayloadType.Default
        val newNumber = toolRequests.dataFactory.ofNumber(4, speed)
        val list = listOf(newNumber)
        val response = CommandPayload(conditions, bytes, type, list)
        val mode = toolPayloadExtractors.getMode()
        return interactionQueue.queue(CommandRequest(cmd, response, lockCode, mode))
    }

    override suspend fun writeLightSchedule(settings: ScheduleSettings, dateProvider: DateProvider, lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.WRITE_MX_LIGHT_SCHEDULE
        val conditions = ToolCommandRegistry.ConstantValues.defaultValue()
        val key = ToolCommandRegistry.ReadValues.lightSchedule.value as BinaryData
        val type = PayloadType.Default
        val dataFactory = toolRequests.dataFactory
        // toByte keeps only the low 8 bits, so a brightness of 200 is sent as bit pattern 0xC8
        // (byte value -56); the mode is narrowed the same way.
        val byte = settings.brightness.toByte()
        val byte2 = settings.mode.toByte()
        val timestamp = settings.timestamp
        // The timestamp is in seconds, as the multiply by 1000 below shows; it and the two minute
        // values are split by intToByteList with lengths 4 and 2.
        val intToByteList = ValueHelpers.intToByteList(timestamp, 4)
        val intToByteList2 = ValueHelpers.intToByteList(settings.endMinutes, 2)
        // Bit mask of all selected days
        var toByte: Byte = 0
        // OR makes duplicate days harmless, and an empty day set leaves the mask at 0. If two days
        // encode to 1 and 4, the mask is 5.
        for (day in settings.days) {
            toByte = (toByte.toInt() or ScheduleDayEncoder.encode(day).toInt()).toByte()
        }
        // Day bit of the weekday the timestamp falls on
        val instance = dateProvider.calendar()
        // Widening to Long before the multiply keeps the millisecond value from wrapping, as it
        // would in Int arithmetic once seconds pass about 2,147,483.
        instance.timeInMillis = timestamp.toLong() * 1000L
        // Index 7 is read as the calendar's day-of-week field and mapped by
        // DayOfWeekUtil.fromCalendarDay before encoding, so this byte depends only on the
        // timestamp and not on the selected days.
        val toByte2 = ScheduleDayEncoder.encode(DayOfWeekUtil.fromCalendarDay(instance[7]))
        val intToByteList3 = ValueHelpers.intToByteList(settings.startMinutes, 2)
        // 255 becomes byte 0xFF (value -1 in Kotlin's signed Byte); the and 255 below leaves both
        // 255 and 0 unchanged.
        val enabled = if (settings.enabled) 255 else 0
        // Field order is brightness, mode, timestamp, start minutes, end minutes, days mask,
        // timestamp weekday, enabled; start is placed before end even though end is converted
        // first.
        val schedules = listOf(
            dataFactory.ofByte(byte),
            dataFactory.ofByte(byte2),
            dataFactory.wrapList(intToByteList),
            dataFactory.wrapList(intToByteList3),
            dataFactory.wrapList(intToByteList2),
            dataFactory.ofByte(toByte),
            dataFactory.ofByte(toByte2),
            dataFactory.ofByte((enabled and 255).toByte())
        )
        val response = CommandPayload(conditions, key, type, schedules)
        val channels = toolPayloadExtractors.getChannels()
        return interactionQueue.queue(RetryingWriteRequest(cmd, response, lockCode, retryCount, channels))
    }

    /**
     * Uses the same ConcreteObjectAddress bytes as the write, with an explicit empty value list,
     * and getCount as the response handler, matching the Int result.
     */
    override suspend fun readBackpackBlowerSpeedLimit(lockCode: LockCode): Result<Int> {
        val cmd: CommandType = CommandType.READ_BACKPACK_BLOWER_SPEED_LIMIT
        val payload = ReadPayload(
            ToolCommandRegistry.ConstantValues.defaultValue(),
            (ToolCommandRegistry.ReadValues.backpackBlowerSpeedLimit.value as ObjectAddress.ConcreteObjectAddress).getBytes(),
            PayloadType.Default,
            emptyList()
        )
        val count = toolPayloadExtractors.getCount()
        return interactionQueue.queue(CommandRequest(cmd, payload, lockCode, count))
    }

    /**
     * The rate read and the two fuel super charger status reads use getChannels, as the rate and
     * lock status writes do.
     */
    override suspend fun readFuelSuperChargerRate(lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.READ_MX_FUEL_SUPER_CHARGER_RATE
        val payload = ReadPayload(
            ToolCommandRegistry.ConstantValues.defaultValue(),
            ToolCommandRegistry.ReadValues.fuelSuperChargerRate.value as BinaryData,
            PayloadType.Default
        )
        val channels = toolPayloadExtractors.getChannels()
        return interactionQueue.queue(ReadRequest(cmd, payload, lockCode, channels))
    }

    /**
     * The caller's payloadData is the only value sent with this read, so what comes back depends
     * on the data the caller passes.
     */
    override suspend fun readBatteryExtendedMemory(payloadData: BinaryData, lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.READ_MX_BATTERY_EXTENDED_MEMORY
        val payload = ReadPayload(
            ToolCommandRegistry.ConstantValues.defaultValue(),
            ToolCommandRegistry.ReadValues.batteryExtendedMemory.value as BinaryData,
            PayloadType.Default,
            listOf(payloadData)
        )
        val channels = toolPayloadExtractors.getChannels()
        return interactionQueue.queue(ReadRequest(cmd, payload, lockCode, channels))
    }

    override suspend fun readLightToggleState(lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.READ_MX_LIGHT_TOGGLE_STATE
        val payload = ReadPayload(
            ToolCommandRegistry.ConstantValues.defaultValue(),
            ToolCommandRegistry.ReadValues.lightToggle.value as BinaryData,
            PayloadType.Default
        )
        val channels = toolPayloadExtractors.simpleBuilder.value as PayloadBuilder<List<BinaryData>>
        return interactionQueue.queue(ReadRequest(cmd, payload, lockCode, channels))
    }

    override suspend fun readFuelSuperChargerLockStatus(lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.READ_MX_FUEL_SUPER_CHARGER_LOCK_STATUS
        val payload = ReadPayload(
            ToolCommandRegistry.ConstantValues.defaultValue(),
            ToolCommandRegistry.ReadValues.fuelSuperChargerLockStatus.value as BinaryData,
            PayloadType.Default
        )
        val channels = toolPayloadExtractors.getChannels()
        return interactionQueue.queue(ReadRequest(cmd, payload, lockCode, channels))
    }

    override suspend fun readFuelSuperChargerStatus(lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.READ_MX_FUEL_SUPER_CHARGER_STATUS
        val payload = ReadPayload(
            ToolCommandRegistry.ConstantValues.defaultValue(),
            ToolCommandRegistry.ReadValues.fuelSuperChargerStatus.value as BinaryData,
            PayloadType.Default
        )
        val channels = toolPayloadExtractors.getChannels()
        return interactionQueue.queue(ReadRequest(cmd, payload, lockCode, channels))
    }

    /**
     * Takes no caller value: the conditions come from forwardMxBatteryPrefix instead of the
     * default conditions, and the value sent is the fixed forwardMxBatteryValue entry.
     */
    override suspend fun writeForwardMxBattery(lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.WRITE_FORWARD_MX_BATTERY
        val payload = CommandPayload(
            ToolCommandRegistry.ConstantValues.forwardMxBatteryPrefix.value as BinaryData,
            ToolCommandRegistry.ReadValues.forwardMxBattery.value as BinaryData,
            PayloadType.Default,
            listOf(ToolCommandRegistry.WriteValues.forwardMxBatteryValue.value as BinaryData)
        )
        val channels = toolPayloadExtractors.getChannels()
        return interactionQueue.queue(CommandRequest(cmd, payload, lockCode, channels))
    }

    /**
     * Same shape as writeFuelSuperChargerLockStatus: one number, the key shared with
     * readFuelSuperChargerRate, and a plain CommandRequest.
     */
    override suspend fun writeFuelSuperChargerRate(rate: Int, lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.WRITE_MX_FUEL_SUPER_CHARGER_RATE
        val conditions = ToolCommandRegistry.ConstantValues.defaultValue()
        val key = ToolCommandRegistry.ReadValues.fuelSuperChargerRate.value as BinaryData
        val type = PayloadType.Default
        val newNumber = toolRequests.dataFactory.ofNumber(1, rate)
        val list = listOf(newNumber)
        val response = CommandPayload(conditions, key, type, list)
        val channels = toolPayloadExtractors.getChannels()
        return interactionQueue.queue(CommandRequest(cmd, response, lockCode, channels))
    }

    /**
     * A ReadPayload queued as a CommandRequest, as the backpack blower speed limit and power
     * trowel hours reads also are.
     */
    override suspend fun readElectrofusionCalibrationDate(lockCode: LockCode): Result<List<BinaryData>> {
        val cmd: CommandType = CommandType.READ_MX_ELECTROFUSION_CALIBRATION_DATE
        val payload = ReadPayload(
            ToolCommandRegistry.ConstantValues.defaultValue(),
            ToolCommandRegistry.ReadValues.electrofusionCalibrationDate.value as BinaryData,
            PayloadType.Default
        )
        val channels = toolPayloadExtractors.getChannels()
        return interactionQueue.queue(CommandRequest(cmd, payload, lockCode, channels))
    }

    override suspend fun readPowerTrowelHoursInUse(lockCode: LockCode): Result<BinaryData> {
        val cmd: CommandType = CommandType.READ_MX_POWER_TROWEL_HOURS_IN_USE
        val payload = ReadPayload(
            ToolCommandRegistry.ConstantValues.defaultValue(),
            ToolCommandRegistry.ReadValues.powerTrowelHoursInUse.value as BinaryData,
            PayloadType.Default
        )
        // The builder is cast to PayloadBuilder<BinaryData>, matching the single BinaryData result
        // rather than a list.
        val channels = toolPayloadExtractors.powerTrowelHoursBuilder.value as PayloadBuilder<BinaryData>
        return interactionQueue.queue(CommandRequest(cmd, payload, lockCode, channels))
    }
}
