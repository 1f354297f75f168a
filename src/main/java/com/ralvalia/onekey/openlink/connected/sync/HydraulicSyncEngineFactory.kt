package com.ralvalia.onekey.openlink.connected.sync

import app.sync.SyncEngine
import com.ralvalia.onekey.openlink.connected.refactor.tool.HydraulicTool
import kotlinx.coroutines.CoroutineScope

/** Makes the sync engine that reads a hydraulic tool's event log; the hydraulic data sync is in pending/ (README). */
interface HydraulicSyncEngineFactory {
    fun create(tool: HydraulicTool<*>, coroutineScope: CoroutineScope): SyncEngine
}
