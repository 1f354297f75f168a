/*
 * Gen2HtiwTool specialized to HalfInchRingData; it adds no members of its own.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import tooldata.HalfInchRingData

interface Gen2HtiwHalfInchRingTool : Gen2HtiwTool<HalfInchRingData>
