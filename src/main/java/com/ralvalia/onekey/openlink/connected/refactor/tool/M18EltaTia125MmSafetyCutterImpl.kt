/*
 * Declares a concrete safety cutter tool that inherits the three-counter initial read sequence
 * from HydraulicToolWithUsageHistory.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import profile.M18ForceLogic125MmSafetyCutterProfile

/**
 * The profile type parameter sets the params type.
 */
class M18EltaTia125MmSafetyCutterImpl(
    syncEngineFactory: HydraulicSyncEngineFactory,
    params: ToolParams<M18ForceLogic125MmSafetyCutterProfile>,
) : HydraulicToolWithUsageHistory<M18ForceLogic125MmSafetyCutterProfile>(
    syncEngineFactory,
    params
), M18EltaTia125MmSafetyCutterTool
