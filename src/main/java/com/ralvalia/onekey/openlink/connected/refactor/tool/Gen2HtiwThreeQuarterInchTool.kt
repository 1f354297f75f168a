/*
 * Gen2HtiwTool specialized to ThreeQuarterInchData, declaring no members of its own.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.ThreeQuarterInchData

interface Gen2HtiwThreeQuarterInchTool : Gen2HtiwTool<ThreeQuarterInchData>
