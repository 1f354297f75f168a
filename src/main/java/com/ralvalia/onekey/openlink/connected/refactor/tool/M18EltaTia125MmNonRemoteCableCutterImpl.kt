/*
 * Declares a concrete cable cutter tool whose initial commands read dump, remaining and
 * full-pressure cycles through HydraulicToolWithUsageHistory.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import profile.M18ForceLogic125MmNonRemoteCableCutterProfile

/**
 * The profile type parameter fixes which profile this tool's params carry.
 */
class M18EltaTia125MmNonRemoteCableCutterImpl(
    syncEngineFactory: HydraulicSyncEngineFactory,
    params: ToolParams<M18ForceLogic125MmNonRemoteCableCutterProfile>,
) : HydraulicToolWithUsageHistory<M18ForceLogic125MmNonRemoteCableCutterProfile>(
    syncEngineFactory,
    params
), M18EltaTia125MmNonRemoteCableCutterTool
