package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.SyncEngine

/**
 * Interface for a tool that has a [SyncEngine].
 */

interface HasSyncEngine {
    /**
     * HydraulicTool extends this, so every hydraulic tool exposes a SyncEngine.
     */
    val syncEngine: SyncEngine
}
