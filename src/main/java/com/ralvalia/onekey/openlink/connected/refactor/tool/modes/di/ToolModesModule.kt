/*
 * Picks the mode manager for a tool: a BaseModedTool of any type argument gets one built by the
 * impl factory, and any other tool gets the shared stub object.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool.modes.di

import com.ralvalia.onekey.openlink.connected.refactor.tool.BaseModedTool
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ToolModesManager
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ToolModesManagerImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ToolModesManagerStub
import app.sync.BaselineTool

class ToolModesModule {
    fun providesToolModesManager(
        tool: BaselineTool,
        toolModesManagerFactory: ToolModesManagerImpl.Factory
    ): ToolModesManager {
        // The moded case is tested first, so only tools failing that check fall through to the
        // stub.
        return when (tool) {
            is BaseModedTool<*> -> toolModesManagerFactory.create(tool = tool)
            else -> ToolModesManagerStub
        }
    }
}
