package com.ralvalia.onekey.openlink.connected.refactor.tool

import modes.ModeAddress2

/**
 * Provides any persistent addresses minus the [GlobalMode.globalModeAddress], if any
 */
fun PersistentModes.persistentNonGlobalModeAddresses(): List<ModeAddress2> =
    if (this is GlobalMode) persistentModeAddresses.filter { it != globalModeAddress } else persistentModeAddresses
