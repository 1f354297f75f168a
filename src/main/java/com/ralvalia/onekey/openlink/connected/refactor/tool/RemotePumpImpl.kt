package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import toolstate.ToolStateType

/**
 * Logical representation of a Remote Pump Tool.
 */
class RemotePumpImpl(
    syncEngineFactory: HydraulicSyncEngineFactory,
    params: ToolParams<ToolStateType>
) : HydraulicToolWithUsageHistory<ToolStateType>(syncEngineFactory, params), RemotePumpTool
