/*
 * Binds BaseGen2ModedTool directly to ImpactDriverData, without going through the Gen2ImpactWrench
 * base.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import tooldata.ImpactDriverData

class Gen2ImpactDriverImpl(params: ToolParams<ImpactDriverData>) :
    BaseGen2ModedTool<ImpactDriverData>(params), Gen2ImpactDriverTool
