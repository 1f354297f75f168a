/*
 * Supplies ElleVexDriverImpl's mode addresses: Global, Playground, and a persistent list of three
 * numbered modes plus Global, each built lazily on first access.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import util.unsafeLazy
import mode.ModeAddress

internal class ElleVexModesImpl : Gen3Modes {

  override val globalModeAddress: ModeAddress by unsafeLazy {
    ModeAddress.Global
  }

  override val persistentModeAddresses: List<ModeAddress> by unsafeLazy {
    listOf(
        ModeAddress.FirstMode,
        ModeAddress.SecondMode,
        ModeAddress.ThirdMode,
        ModeAddress.Global
    )
  }

  override val playgroundModeAddress: ModeAddress by unsafeLazy {
    ModeAddress.Playground
  }
}
