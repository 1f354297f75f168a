/*
 * Binds the Gen2Htiw base to HalfInchRingData, passing the ToolParams straight to its constructor.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import tooldata.HalfInchRingData

class Gen2HtiwHalfInchRingImpl(params: ToolParams<HalfInchRingData>) :
    Gen2Htiw<HalfInchRingData>(params), Gen2HtiwHalfInchRingTool
