/*
 * Defines the dieless crimper as a hydraulic tool with usage history, typed to crimper tool data.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.crimper.DielessCrimperToolData
import app.sync.ToolParams
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory

/**
 * Adds no members; all behaviour comes from HydraulicToolWithUsageHistory, built with the given
 * sync engine factory and params.
 */
class DielessCrimperImpl(
  syncEngineFactory: HydraulicSyncEngineFactory,
  params: ToolParams<DielessCrimperToolData>
) : HydraulicToolWithUsageHistory<DielessCrimperToolData>(
  syncEngineFactory,
  params
), DielessCrimperTool
