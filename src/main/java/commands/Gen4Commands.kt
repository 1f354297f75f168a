package commands

import app.result.Result
import device.connection.CommandSource
import device.connection.LockCode
import settingvalues.SettingRef

/** The commands of a Gen4 moded tool, made on its encrypted characteristic: its on-tool (manual) reset and its settings' values. */
interface Gen4Commands : CommandSource, app.device.command.ManualResetCommands {
    /** The value that the tool holds for [setting]. */
    suspend fun readValue(setting: SettingRef, lockCode: LockCode): Result<Long>
}

/** The rotary hammers' command set under the name that the SDS tool classes import. */
typealias SdsCommands = app.device.command.SdsCommands
