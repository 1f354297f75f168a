/*
 * Ring variant with its own ImpactWrenchHalfInchRingData type, extending Gen2ImpactWrench directly
 * rather than Gen2ImpactWrenchHalfInchImpl.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import tooldata.ImpactWrenchHalfInchRingData

class Gen2ImpactWrenchHalfInchRingImpl(params: ToolParams<ImpactWrenchHalfInchRingData>) :
    Gen2ImpactWrench<ImpactWrenchHalfInchRingData>(params),
    Gen2ImpactWrenchHalfInchRingTool
