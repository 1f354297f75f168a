/*
 * Declares the tool operations that ToolCommandExecutor carries out, each a suspend function that
 * takes the LockCode for its request and returns a Result. Most results are a list of raw
 * BinaryData responses; the backpack blower speed limit write returns Unit, its read an Int, and
 * the power trowel hours read a single BinaryData.
 */
package app.device.command

import app.core.BinaryData
import app.device.result.Result
import app.schedule.ScheduleSettings
import app.time.DateProvider
import device.connection.CommandSource
import device.connection.LockCode

/**
 * Extends CommandSource, so an implementation can be used wherever a CommandSource is expected.
 */
interface ToolCommands : CommandSource {
    suspend fun writeLightBrightness(brightness: Int, lockCode: LockCode): Result<List<BinaryData>>
    suspend fun writeFuelSuperChargerLockStatus(status: Int, lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readLightPowerSource(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun writeLightToggle(enabled: Boolean, lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readBatteryDescription(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readLightBrightness(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readLightBatteryState(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readLightSchedule(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun writeBackpackBlowerSpeedLimit(speed: Int, lockCode: LockCode): Result<Unit>
    /**
     * The DateProvider supplies the calendar the executor uses to find the weekday of
     * settings.timestamp.
     */
    suspend fun writeLightSchedule(settings: ScheduleSettings, dateProvider: DateProvider, lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readBackpackBlowerSpeedLimit(lockCode: LockCode): Result<Int>
    suspend fun readFuelSuperChargerRate(lockCode: LockCode): Result<List<BinaryData>>
    /**
     * payloadData is sent as the read's only value.
     */
    suspend fun readBatteryExtendedMemory(payloadData: BinaryData, lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readLightToggleState(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readFuelSuperChargerLockStatus(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readFuelSuperChargerStatus(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun writeForwardMxBattery(lockCode: LockCode): Result<List<BinaryData>>
    suspend fun writeFuelSuperChargerRate(rate: Int, lockCode: LockCode): Result<List<BinaryData>>
    suspend fun readElectrofusionCalibrationDate(lockCode: LockCode): Result<List<BinaryData>>
    /**
     * Unlike the other reads, this one returns a single BinaryData instead of a list.
     */
    suspend fun readPowerTrowelHoursInUse(lockCode: LockCode): Result<BinaryData>
}
