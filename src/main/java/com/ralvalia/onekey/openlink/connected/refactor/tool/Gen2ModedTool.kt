/*
 * Combines ModedTool over a ToolData type with the Gen2Modes properties in one interface.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.ToolData

interface Gen2ModedTool<T : ToolData> : ModedTool<T>, Gen2Modes
