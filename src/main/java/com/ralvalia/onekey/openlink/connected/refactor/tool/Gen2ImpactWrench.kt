/*
 * Abstract base that joins BaseGen2ModedTool's implementation with the Gen2ImpactTool contract for
 * wrench variants of any ToolData.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import tooldata.ToolData

abstract class Gen2ImpactWrench<T : ToolData>(params: ToolParams<T>) :
    BaseGen2ModedTool<T>(params), Gen2ImpactTool<T>
