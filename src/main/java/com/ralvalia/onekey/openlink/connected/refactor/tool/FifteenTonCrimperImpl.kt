/*
 * Adds the fifteen-ton crimper on top of HydraulicToolWithUsageHistory, with no behaviour of its
 * own beyond the FifteenTonCrimperTool contract.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import hydraulic.FifteenTonCrimperData
import app.sync.ToolParams

/**
 * Sync comes from the base class, driven by the given engine factory.
 */
internal class FifteenTonCrimperImpl(
  syncEngineFactory: HydraulicSyncEngineFactory,
  params: ToolParams<FifteenTonCrimperData>
) : HydraulicToolWithUsageHistory<FifteenTonCrimperData>(
  syncEngineFactory,
  params
), FifteenTonCrimperTool
