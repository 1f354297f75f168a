/*
 * Joins the persistent, global and playground mode interfaces, and redeclares the global and
 * persistent addresses that each implementation supplies.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import mode.ModeAddress

interface Gen3Modes : PersistentModes, GlobalMode, PlaygroundMode {
    override val globalModeAddress: ModeAddress

    override val persistentModeAddresses: List<ModeAddress>
}
