package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import com.ralvalia.onekey.openlink.connected.sync.NextGenDataLoggerDataSync
import tooldata.ImpactWrenchState

/**
 * Base for all Gen4 Cpiw tool implementations.
 */
abstract class Gen4Cpiw<T : ImpactWrenchState>(
    syncFactory: NextGenDataLoggerDataSync.Factory,
    params: ToolParams<T>
) : BaseGen4ImpactWrenchTool<T>(syncFactory, params), Gen4CpiwTool<T>
