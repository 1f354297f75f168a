package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import tooldata.MaterialScreenState

/**
 * Implementation for drill.
 */
internal class Gen4DrillImpl(params: ToolParams<MaterialScreenState>) :
    Gen4Drill<MaterialScreenState>(params), Gen4Modes by Gen4DrillModesImpl()
