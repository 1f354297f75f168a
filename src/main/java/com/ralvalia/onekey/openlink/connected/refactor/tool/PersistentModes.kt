/*
 * Exposes the list of a tool's persistent mode addresses.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import modes.ModeAddress2

interface PersistentModes {
    val persistentModeAddresses: List<ModeAddress2>
}
