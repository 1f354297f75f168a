/*
 * Declares a concrete strut shear tool that reads dump, remaining and full-pressure cycles through
 * HydraulicToolWithUsageHistory.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import profile.M18ForceLogicStrutShearProfile

/**
 * Takes its profile type from M18ForceLogicStrutShearProfile.
 */
class M18EltaTiaStrutShearImpl(
    syncEngineFactory: HydraulicSyncEngineFactory,
    params: ToolParams<M18ForceLogicStrutShearProfile>,
) : HydraulicToolWithUsageHistory<M18ForceLogicStrutShearProfile>(
    syncEngineFactory,
    params
), M18EltaTiaStrutShearTool
