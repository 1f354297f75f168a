/*
 * Reads a data logger header from the device and uses it to fetch a clipped range of parsed
 * events. readNextGenDataLoggerHeader reads the static header at index 0 and reuses the old
 * definitions when count and length match. Otherwise it reads the definitions again, then stores
 * the header in the shared header flow. readParsedSequentialEvents refreshes the header first,
 * then takes or builds a parser and reads events at high priority. A non-success result from any
 * step is returned unchanged.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.device.command.BaselineReadCommands
import app.device.command.DeviceWriteApi
import commands.TransferKitItemsNavigator
import app.sync.BaselineTool
import tooldata.ToolDataFormat
import result.Result
import device.connection.LockCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet
import onekey.openlink.data.address.ObjectAddress
import onekey.openlink.data.gen4datalogger.NextGenDataLoggerHeader
import kotlin.math.max
import kotlin.math.min

interface NextGenDataLoggerTool<Event : Any, ToolData : ToolDataFormat<Event>>
    : BaselineTool, HasToolData<ToolData>, HasSyncEngine {
    override val baselineReadCommands: BaselineReadCommands
    override val baselineWriteCommands: DeviceWriteApi

    val nextGenDataLoggerCommands: TransferKitItemsNavigator

    /** Parser for events; when null, one is created from the header. */
    val eventParser: NextGenDataLoggerHeader.EventParser<Event>?
    val header: MutableStateFlow<NextGenDataLoggerHeader>

    suspend fun readNextGenDataLoggerHeader(
        old: NextGenDataLoggerHeader = header.value,
        priority: LockCode = LockCode.HIGH,
    ): Result<NextGenDataLoggerHeader> {
        // Each non-success branch returns at once, so a failed read leaves the header flow
        // untouched.
        val static = when (val result = nextGenDataLoggerCommands.readStaticHeader(ObjectAddress.Index(0), priority)) {
            is Result.Success -> result.value
            is Result.Unavailable -> return result
            is Result.Failure -> return result
            is Result.Cancelled -> return result
        }
        // The definitions only need to be read again when the static part describes different ones.
        val definitions = if (static.definitionCount == old.staticPart.definitionCount &&
            static.definitionLength == old.staticPart.definitionLength
        ) {
            old.definitions
        } else {
            when (val result = nextGenDataLoggerCommands.readHeaderDefinitions(static, priority)) {
                is Result.Success -> result.value
                is Result.Unavailable -> return result
                is Result.Failure -> return result
                is Result.Cancelled -> return result
            }
        }
        // The lambda ignores the previous value and replaces it wholesale, and the stored value is
        // what gets returned.
        val updated = header.updateAndGet {
            NextGenDataLoggerHeader(static, definitions)
        }
        return Result.Success(updated)
    }

    suspend fun readParsedSequentialEvents(range: IntRange): Result<List<Event>> {
        val header = when (val result = readNextGenDataLoggerHeader()) {
            is Result.Success -> result.value
            is Result.Unavailable -> return result
            is Result.Failure -> return result
            is Result.Cancelled -> return result
        }
        // If no parser is configured and the header cannot build one, no events are read and
        // Unavailable is returned.
        val parser = eventParser
            ?: header.createParser(toolData.addressSource)
            ?: return Result.Unavailable
        // For example, range 5..20 with eventCount 12 gives start 5 and end 12, so indices 5 to 11
        // are read; a negative first is raised to 0.
        val start = max(range.first, 0)
        val end = min(range.last + 1, header.eventCount)
        return nextGenDataLoggerCommands.readEvents(parser, start until end, LockCode.HIGH)
    }
}
