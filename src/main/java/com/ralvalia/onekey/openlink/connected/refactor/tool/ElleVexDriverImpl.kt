/*
 * Writes one kickback index across the tool's persistent modes and provides per-mode defaults,
 * taking its mode addresses from a delegated ElleVexModesImpl. writeGlobalKickback runs on
 * coroutineScope over the addresses from getPersistentNonGlobalModeAddresses. For each address it
 * resolves settings with getCurrentSettings, gets the QuataDor setup with getElleVexSetup and
 * writes through writeKickback. The returned Deferred holds false once any write fails.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import coroutine.launchAsync
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.getPersistentNonGlobalModeAddresses
import kotlinx.coroutines.Deferred
import quatador.QuataDor
import toolsettings.ModedToolSettings
import profile.DrillDriverProfile
import mode.ModeAddress
import mode.ModeAddress2

internal class ElleVexDriverImpl(params: ToolParams<DrillDriverProfile>) : BaseGen3ModedTool<DrillDriverProfile>(params), ElleVexDriverTool, Gen3Modes by ElleVexModesImpl() {

  /**
   * Kickback index values stored in kickbackSetting.index.
   */
  object KickbackIndex {

    const val HIGH = 0
    const val MEDIUM = 1
    const val LOW = 2
    const val DISABLED = 3
  }

  override fun defaultKickbackIndex(modeAddress: ModeAddress) = modeAddress.defaultKickbackIndex()

  override fun writeGlobalKickback(index: Int?): Deferred<Boolean> = coroutineScope.launchAsync {
    // Modes without current settings or without a drill setup are skipped; the first failed write stops the loop.
    for (modeAddress in getPersistentNonGlobalModeAddresses()) {
      // A null index gives each mode its own default, e.g. FirstMode gets HIGH (0) and the others
      // get DISABLED (3).
      val modeIndex = index
        ?: modeAddress.defaultKickbackIndex()
      val modeSettings = modeAddress.getCurrentSettings() ?: continue
      val quataDor = modeSettings.getElleVexSetup() ?: continue
      if (!quataDor.writeKickback(modeAddress, modeIndex)) return@launchAsync false
    }
    true
  }

  internal fun ModeAddress2.defaultKickbackIndex() =
    when (this) {
      ModeAddress.FirstMode -> KickbackIndex.HIGH
      ModeAddress.SecondMode -> KickbackIndex.DISABLED
      ModeAddress.ThirdMode -> KickbackIndex.DISABLED
      else -> KickbackIndex.DISABLED
    }

  internal fun ModeAddress2.getCurrentSettings(): ModedToolSettings? {
    // A stale or missing entry falls back to the default adaptive setup settings for this address.
    val settings = toolSettings[this]
    return (if (settings?.isStale == true) null else settings)
      ?: getDefaultAdaptiveSetupSettings(modeAddress = this)
  }

  internal fun ModedToolSettings.getElleVexSetup(): QuataDor? {
    val modedSetup = getModedSetup(base.modeAddress)
    // Settings are applied before the cast. A setup that is not a QuataDor yields null, and the
    // caller skips that mode.
    modedSetup?.applySettings(this)
    return modedSetup as? QuataDor
  }

  /**
   * Returns true without writing when the index already matches. Otherwise it stores the new index
   * and modeSettings, then awaits the write result.
   */
  internal suspend fun QuataDor.writeKickback(
    modeAddress: ModeAddress2,
    index: Int
  ): Boolean = if (kickbackSetting.index != index) {
    kickbackSetting.index = index
    modeState.settings[modeAddress] = modeSettings
    writeModeSettings(modeAddress).await()
  } else true
}
