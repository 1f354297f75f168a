/*
 * Adds no members of its own and passes the sync engine factory and params unchanged to
 * HydraulicToolWithUsageHistory.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import hydraulicdata.SixTonCrimperData

public class Gen2SixTonCrimperImpl(
    syncEngineFactory: HydraulicSyncEngineFactory,
    params: ToolParams<SixTonCrimperData>,
) : HydraulicToolWithUsageHistory<SixTonCrimperData>(syncEngineFactory, params),
    Gen2SixTonCrimperTool
