/*
 * Gen2ImpactWrench fixed to ImpactWrenchHalfInchData, taking ToolParams for that same data type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import tooldata.ImpactWrenchHalfInchData

class Gen2ImpactWrenchHalfInchImpl(params: ToolParams<ImpactWrenchHalfInchData>) :
    Gen2ImpactWrench<ImpactWrenchHalfInchData>(params), Gen2ImpactWrenchHalfInchTool
