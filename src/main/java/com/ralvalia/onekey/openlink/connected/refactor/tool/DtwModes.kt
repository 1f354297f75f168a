/*
 * Combines persistent modes and a global mode into one DTW mode contract.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.modes.ModeAddress

interface DtwModes : PersistentModes, GlobalMode {
  override val persistentModeAddresses: List<ModeAddress>

  override val globalModeAddress: ModeAddress
}
