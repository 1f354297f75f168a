/*
 * Gets all its behavior from HydraulicToolWithUsageHistory, passing on the sync engine factory and
 * params, and adds only the SixTonPistolGripCrimperTool type.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory

import app.sync.ToolParams

import hydraulic.SixTonPistolGripCrimperSettings

class SixTonPistolGripCrimperImpl(
    syncEngineFactory: HydraulicSyncEngineFactory,
    params: ToolParams<SixTonPistolGripCrimperSettings>
) : HydraulicToolWithUsageHistory<SixTonPistolGripCrimperSettings>(syncEngineFactory, params),
    SixTonPistolGripCrimperTool
