/*
 * Supplies mode addresses for the HTIW tools: Global, Playground, and a persistent list of four
 * numbered modes plus Global. It differs from ElleVexModesImpl only by adding FourthMode.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import util.unsafeLazy
import mode.ModeAddress

/**
 * Gen3 HTIW modes implementation.
 */
internal class Gen3HtiwModesImpl : Gen3Modes {

  override val globalModeAddress: ModeAddress by unsafeLazy { ModeAddress.Global }

  override val persistentModeAddresses: List<ModeAddress> by unsafeLazy {
    listOf(
        ModeAddress.FirstMode,
        ModeAddress.SecondMode,
        ModeAddress.ThirdMode,
        ModeAddress.FourthMode,
        ModeAddress.Global
    )
  }

  override val playgroundModeAddress: ModeAddress by unsafeLazy {  ModeAddress.Playground  }
}
