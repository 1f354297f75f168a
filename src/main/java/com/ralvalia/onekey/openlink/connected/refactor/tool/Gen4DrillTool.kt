package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.StartOrderUiState

/**
 * Gen 4 drill tool.
 */
interface Gen4DrillTool<T : StartOrderUiState>
