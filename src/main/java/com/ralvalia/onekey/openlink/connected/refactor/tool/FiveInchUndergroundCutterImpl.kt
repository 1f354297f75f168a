/*
 * Adds the five-inch underground cutter on top of HydraulicToolWithUsageHistory; sync and usage
 * history come entirely from that base.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import hydraulic.FiveInchUndergroundCutterData
import app.sync.ToolParams

/**
 * It only adds the FiveInchUndergroundCutterTool type on top of that base.
 */
internal class FiveInchUndergroundCutterImpl(
  syncEngineFactory: HydraulicSyncEngineFactory,
  params: ToolParams<FiveInchUndergroundCutterData>
) : HydraulicToolWithUsageHistory<FiveInchUndergroundCutterData>(
  syncEngineFactory,
  params
), FiveInchUndergroundCutterTool
