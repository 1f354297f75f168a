/*
 * Binds the Gen2Htiw base to ThreeQuarterInchData; its behavior comes from Gen2Htiw, which
 * receives the ToolParams unchanged.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import tooldata.ThreeQuarterInchData

class Gen2HtiwThreeQuarterInchImpl(params: ToolParams<ThreeQuarterInchData>) :
    Gen2Htiw<ThreeQuarterInchData>(params), Gen2HtiwThreeQuarterInchTool
