/*
 * Supplies fixed Gen2Modes values: one playground address and a list of four persistent addresses,
 * each built on first read and then reused.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import modes.Gen2ModeAddress

internal class Gen2ModesImpl : Gen2Modes {
    private val playgroundModeAddressLazy = lazy<Gen2ModeAddress> { Gen2ModeAddress.ModeA }
    /**
     * Callers get the addresses in the order C, E, D, B.
     */
    private val persistentModeAddressesLazy = lazy { listOf<Gen2ModeAddress>(Gen2ModeAddress.ModeC, Gen2ModeAddress.ModeE, Gen2ModeAddress.ModeD, Gen2ModeAddress.ModeB) }

    override val playgroundModeAddress: Gen2ModeAddress by playgroundModeAddressLazy
    override val persistentModeAddresses: List<Gen2ModeAddress> by persistentModeAddressesLazy
}
