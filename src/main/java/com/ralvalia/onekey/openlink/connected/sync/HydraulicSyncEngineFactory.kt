package com.ralvalia.onekey.openlink.connected.sync

import app.sync.SyncEngine
import com.ralvalia.onekey.openlink.connected.refactor.tool.HydraulicTool
import kotlinx.coroutines.CoroutineScope

/** Makes the sync engine that reads a hydraulic tool's event log. */
interface HydraulicSyncEngineFactory {
    fun create(tool: HydraulicTool<*>, coroutineScope: CoroutineScope): SyncEngine
}
