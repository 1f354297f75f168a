/*
 * Gets all its behavior from HydraulicToolWithUsageHistory, passing on the sync engine factory and
 * params, and adds only the SixTonCrimperTool type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory

import app.sync.ToolParams

import hydraulic.SixTonCrimperSettings

class SixTonCrimperImpl(
    syncEngineFactory: HydraulicSyncEngineFactory,
    params: ToolParams<SixTonCrimperSettings>
) : HydraulicToolWithUsageHistory<SixTonCrimperSettings>(syncEngineFactory, params),
    SixTonCrimperTool
