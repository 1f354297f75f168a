/*
 * Supplies fixed DTW mode addresses, each built lazily once and then reused.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.modes.ModeAddress

class DtwModesImpl : DtwModes {
  /**
   * Holds 16 entries: Mode1 to Mode15 in order, followed by Global, so the global address also
   * counts as a persistent mode.
   */
  override val persistentModeAddresses: List<ModeAddress> by lazy {
    listOf(
      ModeAddress.Mode1,
      ModeAddress.Mode2,
      ModeAddress.Mode3,
      ModeAddress.Mode4,
      ModeAddress.Mode5,
      ModeAddress.Mode6,
      ModeAddress.Mode7,
      ModeAddress.Mode8,
      ModeAddress.Mode9,
      ModeAddress.Mode10,
      ModeAddress.Mode11,
      ModeAddress.Mode12,
      ModeAddress.Mode13,
      ModeAddress.Mode14,
      ModeAddress.Mode15,
      ModeAddress.Global
    )
  }

  /**
   * Matches the last entry of persistentModeAddresses.
   */
  override val globalModeAddress: ModeAddress by lazy { ModeAddress.Global }
}
