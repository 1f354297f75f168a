package app.device.command

import device.connection.CommandSource
import device.connection.LockCode
import onekey.openlink.data.address.ObjectAddress
import onekey.openlink.data.gen4datalogger.NextGenDataLoggerHeader
import result.Result

/**
 * The reads of a tool's data log (the next gen data logger): its header's static section, the variable
 * definitions that follow it, and its sequential events.
 */
interface NextGenDataLoggerCommands : CommandSource {
    suspend fun readStaticHeader(address: ObjectAddress, priority: LockCode): Result<NextGenDataLoggerHeader.Static>

    suspend fun readHeaderDefinitions(static: NextGenDataLoggerHeader.Static, priority: LockCode): Result<NextGenDataLoggerHeader.Definitions>

    /** The events numbered [range] of the log, each made by [parser]. */
    suspend fun <Event> readEvents(parser: NextGenDataLoggerHeader.EventParser<Event>, range: IntRange, priority: LockCode): Result<List<Event>>
}
