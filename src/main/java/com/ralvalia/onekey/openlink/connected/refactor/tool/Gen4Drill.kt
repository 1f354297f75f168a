package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import tooldata.StartOrderUiState

/**
 * Basic implementation for Gen4 drill tools
 */
abstract class Gen4Drill<T : StartOrderUiState>(
    params: ToolParams<T>
)  :
    BaseGen4ModedTool<T>(params), Gen4DrillTool<T>
