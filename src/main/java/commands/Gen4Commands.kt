package commands

import app.core.BinaryData
import app.device.command.RecalibrationReading
import app.result.Result
import device.connection.CommandSource
import device.connection.LockCode
import settingvalues.SettingRef

/** The commands of a Gen4 moded tool, made on its encrypted characteristic: its on-tool (manual) reset, its settings' values and recalibration timers. */
interface Gen4Commands : CommandSource, app.device.command.ManualResetCommands {
    /** The value that the tool holds for [setting]. */
    suspend fun readValue(setting: SettingRef, lockCode: LockCode): Result<Long>

    /** The recalibration timer of the tool's object at [toolAddress]. */
    suspend fun readRecalibrationState(toolAddress: BinaryData, codeToUse: LockCode): Result<RecalibrationReading>

    /** Sets the recalibration timer of the tool's object at [toolAddress] to [recalibrationState]. */
    suspend fun writeRecalibrationState(recalibrationState: RecalibrationReading, toolAddress: BinaryData, codeToUse: LockCode): Result<List<BinaryData>>

    /** How full the tool's data logger is (a `UsageStatus`'s number). */
    suspend fun readUsageStatus(lockCode: LockCode): Result<Int>

    suspend fun writeUsageStatus(status: Int, lockCode: LockCode): Result<List<BinaryData>>

    /** Whether the tool's data logger holds corrupted data. */
    suspend fun readCorruption(lockCode: LockCode): Result<Boolean>

    /** The tool's flags, one a bit (the lower six: its sensors' faults). */
    suspend fun readAppFlags(lockCode: LockCode): Result<Int>

    /** The count of the setting at [setting] and its threshold. */
    suspend fun readUsageCount(setting: settings.SettingId, lockCode: LockCode): Result<UsageCount>

    suspend fun writeCalibrationCount(usageCount: UsageCount, setting: settings.SettingId, lockCode: LockCode): Result<List<BinaryData>>

    /** The status (a `UsageStatus`'s number) that the tool keeps at [setting]. */
    suspend fun readUsageCountFor(setting: settings.SettingId, lockCode: LockCode): Result<Int>

    suspend fun writeUsageStatusFor(setting: settings.SettingId, status: Int, lockCode: LockCode): Result<List<BinaryData>>
}

/** The rotary hammers' command set under the name that the SDS tool classes import. */
typealias SdsCommands = app.device.command.SdsCommands
