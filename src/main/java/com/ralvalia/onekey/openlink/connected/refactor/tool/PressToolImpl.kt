package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import toolstate.PressToolState

/** Logical representation of a Novo Press Tool. */
class PressToolImpl(
    syncEngineFactory: HydraulicSyncEngineFactory,
    params: ToolParams<PressToolState>
) : HydraulicToolWithUsageHistory<PressToolState>(syncEngineFactory, params), NovoPressTool
