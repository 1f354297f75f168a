/*
 * Supplies the fixed Sawzall mode addresses: three custom modes plus Global as the persistent
 * list, Global alone, and Playground, each read through its unsafeLazy holder.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import lazyutil.unsafeLazy
import modes.ModeAddress

/**
 * Implementation of Gen3Modes for the Sawzall.
 */
internal class Gen3SawzallModesImpl : Gen3Modes {
    private val playgroundModeLazy = unsafeLazy { ModeAddress.Playground }

    /**
     * Global comes last here and is also returned by globalModeAddress; Playground is kept out of
     * the persistent list.
     */
    private val persistentModesLazy = unsafeLazy {
        listOf(
            ModeAddress.Custom1,
            ModeAddress.Custom2,
            ModeAddress.Custom3,
            ModeAddress.Global
        )
    }

    private val globalModeLazy = unsafeLazy { ModeAddress.Global }

    override val persistentModeAddresses: List<ModeAddress>
        get() = persistentModesLazy.value
    override val globalModeAddress: ModeAddress
        get() = globalModeLazy.value
    override val playgroundModeAddress: ModeAddress
        get() = playgroundModeLazy.value
}
