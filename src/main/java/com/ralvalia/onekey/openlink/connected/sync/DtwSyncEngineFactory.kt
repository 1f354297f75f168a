package com.ralvalia.onekey.openlink.connected.sync

import app.sync.SyncEngine
import com.ralvalia.onekey.openlink.connected.refactor.tool.DtwTool
import websync.WebSync

/** Makes a digital torque wrench's syncs: of its records from the tool, and with the web. */
interface DtwSyncEngineFactory {
    fun createToolSync(tool: DtwTool): SyncEngine

    fun createWebSync(tool: DtwTool): WebSync
}
