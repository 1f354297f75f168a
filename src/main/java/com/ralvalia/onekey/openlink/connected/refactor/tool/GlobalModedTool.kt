/*
 * Tool contract that joins per-tool modes with a global mode, and adds a way to reset universal
 * settings and to observe that reset.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.core.util.observable.liveevent.LiveEvent
import profile.ToolProfile

interface GlobalModedTool<T : ToolProfile> : ModedTool<T>, GlobalMode {
    val universalSettingsReset: LiveEvent<Boolean>
    suspend fun resetUniversalSettings(): Boolean
}
