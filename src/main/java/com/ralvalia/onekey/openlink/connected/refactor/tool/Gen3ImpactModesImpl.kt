/*
 * Supplies fixed mode addresses for impact drivers: four persistent slots plus Global, and no
 * playground address. Each list and address is built lazily on first read and then reused.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import mode.ModeAddress
import mode.ModeAddress2

class Gen3ImpactModesImpl : Gen3Modes {
    /**
     * Global is included here as well as in globalModeAddress, so the list holds five entries.
     */
    private val persistentAddresses: Lazy<List<ModeAddress>> = lazy {
        listOf(
            ModeAddress.Persistent1,
            ModeAddress.Persistent2,
            ModeAddress.Persistent3,
            ModeAddress.Persistent4,
            ModeAddress.Global
        )
    }

    private val globalAddress: Lazy<ModeAddress> = lazy {
        ModeAddress.Global
    }

    override val globalModeAddress: ModeAddress get() = globalAddress.value

    override val persistentModeAddresses: List<ModeAddress> get() = persistentAddresses.value

    /**
     * This is always null, so this delegate never supplies a playground address.
     */
    override val playgroundModeAddress: ModeAddress2? get() = null
}
