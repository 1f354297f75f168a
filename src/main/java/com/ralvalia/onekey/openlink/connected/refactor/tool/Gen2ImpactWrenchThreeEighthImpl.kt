/*
 * Joins Gen2ImpactWrench over ThreeEighthData, built from params unchanged, to the
 * Gen2ImpactWrenchThreeEighthTool interface.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import tooldata.ThreeEighthData

internal class Gen2ImpactWrenchThreeEighthImpl(
    params: ToolParams<ThreeEighthData>,
) : Gen2ImpactWrench<ThreeEighthData>(params),
    Gen2ImpactWrenchThreeEighthTool
