package com.ralvalia.onekey.openlink.connected.refactor.tool

import profile.DrillDriverProfile

import kotlinx.coroutines.Deferred

import mode.ModeAddress

/**
 * Gen3 drill/driver tool API.
 */
interface ElleVexDriverTool : Gen3ModedTool<DrillDriverProfile> {

  /**
   * Returns the default kickback index for the given [modeAddress].
   */
  fun defaultKickbackIndex(modeAddress: ModeAddress): Int


  /**
   * Writes the given [index] kickback setting to the persistent, non-global modes of this tool.
   *
   * If [index] is null, then each mode is written with its default kickback index.
   *
   * @return `true` if all written modes updated successfully.
   */
  fun writeGlobalKickback(index: Int?): Deferred<Boolean>
}
