/*
 * Narrows Gen2ImpactTool to HalfInchData as its tool data type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.HalfInchData

interface Gen2ImpactWrenchHalfInchTool : Gen2ImpactTool<HalfInchData>
