/*
 * Base class for fourth-generation impact wrenches that sync through the next-gen data logger. It
 * builds a sync engine from the injected factory, creates the logger command set on first use,
 * keeps the current header in a state flow and derives the event parser from it. Connecting starts
 * a low-lock sync, and disconnecting runs the parent's handling before marking the engine
 * disconnected.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.sync.NextGenDataLoggerDataSync
import command.NextGenDataLoggerCommands
import connection.CommandOptions
import device.connection.LockCode
import delegates.unsafeLazy
import kotlinx.coroutines.flow.MutableStateFlow
import memo.memoized
import onekey.openlink.data.gen4datalogger.NextGenDataLoggerHeader
import app.sync.SyncEngine
import app.sync.ToolParams
import sync.lazyWithReset
import tooldata.Gen4ToolData

abstract class BaseGen4ImpactWrenchTool<T : Gen4ToolData>(
    syncFactory: NextGenDataLoggerDataSync.Factory,
    params: ToolParams<T>
) : BaseGen4ModedTool<T>(params),
    NextGenDataLoggerTool<Gen4ToolData.Event, T> {

    /**
     * Built on first access; this tool is passed to the factory, and the engine uses the tool's
     * coroutine scope.
     */
    override val syncEngine by unsafeLazy { SyncEngine(syncFactory.create(this), coroutineScope) }

    override val nextGenDataLoggerCommands: NextGenDataLoggerCommands by lazyWithReset {
        toolConnection.createCommands(NextGenDataLoggerCommands::class, CommandOptions.Default, emptyList())
    }

    override val header = MutableStateFlow(NextGenDataLoggerHeader.DEFAULT)

    // Parser is cached per header value
    override val eventParser: NextGenDataLoggerHeader.EventParser<Gen4ToolData.Event> by memoized({
        // Looks up the parser for the header value at the time of evaluation, using a handler
        // bound to this tool.
        getOrCreate(header.value, ImpactWrenchHeaderHandler(this@BaseGen4ImpactWrenchTool))
    }, false)

    // Connect/Disconnect

    override fun onConnect() {
        syncEngine.sync(LockCode.LOW)
    }

    override fun onDisconnect() {
        super.onDisconnect()
        // Runs after the parent's disconnect handling.
        syncEngine.setConnected(false)
    }

}
