/*
 * Types the cutter as a Gen2HydraulicTool over FiveInchUndergroundCutterData.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import hydraulic.FiveInchUndergroundCutterData

interface FiveInchUndergroundCutterTool : Gen2HydraulicTool<FiveInchUndergroundCutterData>
