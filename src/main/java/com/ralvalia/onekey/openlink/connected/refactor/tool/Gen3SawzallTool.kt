/*
 * Sawzall tool contract; a null flag to writeGlobalNorveTra makes each mode fall back to
 * getDefaultNorveTraEnabled.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import kotlinx.coroutines.Deferred
import modes.ModeAddress2
import tooldata.SawzallScreenState

interface Gen3SawzallTool : Gen3ModedTool<SawzallScreenState> {
    fun writeGlobalNorveTra(enabled: Boolean?): Deferred<Boolean>

    fun getDefaultNorveTraEnabled(modeAddress: ModeAddress2): Boolean

}
