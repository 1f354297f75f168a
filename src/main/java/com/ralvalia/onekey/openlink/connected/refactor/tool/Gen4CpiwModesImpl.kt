/*
 * Supplies the Cpiw's Gen4 mode addresses as ModeAddress2 values: persistent custom, predefined
 * and global modes, the global mode alone, and the playground mode.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import lazyutil.unsafeLazy
import modes.Gen4ModeAddress
import modes.ModeAddress2

/**
 * Implementation of Gen4Modes for the Cpiw.
 */
internal class Gen4CpiwModesImpl : Gen4Modes {
    /**
     * Reads globalModeAddress, so this list relies on globalModeLazy being ready when it is first
     * built; Playground is not persistent.
     */
    private val persistentModeAddressesLazy = unsafeLazy {
        listOf(
            // Persistent custom modes
            Gen4ModeAddress.Custom1.value,
            Gen4ModeAddress.Custom2.value,
            Gen4ModeAddress.Custom3.value,

            // Persistent predefined mode
            Gen4ModeAddress.Predefined.value,

            // The global mode
            globalModeAddress
        )
    }
    private val globalModeLazy = unsafeLazy { Gen4ModeAddress.Global.value }
    private val playgroundModeLazy = unsafeLazy { Gen4ModeAddress.Playground.value }

    override val globalModeAddress: ModeAddress2
        get() = globalModeLazy.value
    /**
     * Order is Custom1, Custom2, Custom3, Predefined, then Global.
     */
    override val persistentModeAddresses: List<ModeAddress2>
        get() = persistentModeAddressesLazy.value

    override val playgroundModeAddress: ModeAddress2
        get() = playgroundModeLazy.value
}
