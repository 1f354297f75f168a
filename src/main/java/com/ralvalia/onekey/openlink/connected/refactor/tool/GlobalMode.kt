/*
 * Persistent modes that also expose the address of a global mode.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import mode.ModeAddress

interface GlobalMode : PersistentModes {
    val globalModeAddress: ModeAddress
}
