/*
 * Drill implementation that takes all its moded behaviour from BaseGen2ModedTool, typed by
 * G2DrillDriverData.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import tooldata.G2DrillDriverData

class Gen2DrillImpl(
  params: ToolParams<G2DrillDriverData>
) : BaseGen2ModedTool<G2DrillDriverData>(params), Gen2DrillTool
