/*
 * Narrows Gen2ImpactTool to HalfInchRingData as its tool data type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.HalfInchRingData

interface Gen2ImpactWrenchHalfInchRingTool : Gen2ImpactTool<HalfInchRingData>
