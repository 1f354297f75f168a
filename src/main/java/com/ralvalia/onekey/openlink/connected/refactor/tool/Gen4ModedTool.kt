package com.ralvalia.onekey.openlink.connected.refactor.tool

import commands.Gen4Commands
import profile.ImpactProfile

/**
 * Combines global modes, Gen4 mode state and reset handling for ImpactProfile tools.
 */
interface Gen4ModedTool<T : ImpactProfile> : GlobalModedTool<T>, Gen4ModedToolState, Gen4Modes,
    OnToolResetTool {
    val gen4Commands: Gen4Commands
}
