/*
 * Narrows Gen2ImpactTool to ThreeEighthData as its tool data type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.ThreeEighthData

interface Gen2ImpactWrenchThreeEighthTool : Gen2ImpactTool<ThreeEighthData>
