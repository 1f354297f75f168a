/*
 * Gen4 hydraulic tool on HydraulicState, passing its sync engine factory and tool params to
 * HydraulicToolWithUsageHistory.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import hydraulic.HydraulicState

class Gen4HydraulicImpl(
    syncEngineFactory: HydraulicSyncEngineFactory,
    params: ToolParams<HydraulicState>
) : HydraulicToolWithUsageHistory<HydraulicState>(syncEngineFactory, params), Gen4HydraulicTool<HydraulicState>
