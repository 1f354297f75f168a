/*
 * Declares the DTW tool API: its commands, web and tool sync, and async record, mode and passcode
 * writes.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.controls.DPadButton
import app.modes.ToolModeAddress
import app.profiles.ActiveMode
import app.sync.SyncEngine
import app.tooldata.DtwToolData
import app.web.WebSync
import device.connection.LockCode
import kotlinx.coroutines.Deferred
import app.device.command.DtwCommands
import onekey.tools.moded.profiles.ToolProfileEntity

interface DtwTool : GlobalModedTool<DtwToolData>, DtwToolState, DtwModes, HasSyncEngine {
  val dtwCommands: DtwCommands
  val webSync: WebSync
  val toolSync: SyncEngine
  /**
   * Forwards to toolSync, so implementers set only toolSync and HasSyncEngine users get the same
   * engine.
   */
  override val syncEngine: SyncEngine
    get() = toolSync

  fun deleteRecords(): Deferred<Boolean>

  fun replaceMode(modeAddress: ToolModeAddress, profile: ToolProfileEntity)

  fun writeActiveModes(activeModes: Map<ToolModeAddress, ActiveMode>): Deferred<Boolean>

  /**
   * By default this enables the lock and writes at HIGH priority; only the passcode must be
   * passed.
   */
  fun writeSettingsPasscode(
    enabled: Boolean = true,
    passcode: List<DPadButton>,
    priority: LockCode = LockCode.HIGH
  ): Deferred<Boolean>
}
