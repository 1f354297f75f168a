/*
 * Gets all its behavior from HydraulicToolWithUsageHistory with the given factory and params; the
 * class adds only the TwelveTonCrimperTool type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory

import app.sync.ToolParams

import hydraulic.TwelveTonCrimperSettings

class TwelveTonCrimperImpl(
    syncEngineFactory: HydraulicSyncEngineFactory,
    params: ToolParams<TwelveTonCrimperSettings>
) : HydraulicToolWithUsageHistory<TwelveTonCrimperSettings>(syncEngineFactory, params),
    TwelveTonCrimperTool
