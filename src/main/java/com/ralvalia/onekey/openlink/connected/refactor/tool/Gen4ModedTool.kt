package com.ralvalia.onekey.openlink.connected.refactor.tool

import commands.Gen4Commands

/**
 * Combines global modes, Gen4 mode state and reset handling for tools with Gen4 tool data (impact profiles, drills).
 */
interface Gen4ModedTool<T : tooldata.Gen4ToolData> : GlobalModedTool<T>, Gen4ModedToolState, Gen4Modes,
    OnToolResetTool {
    val gen4Commands: Gen4Commands
}
