package com.ralvalia.onekey.openlink.connected.sync

import app.api.ToolDataApi
import app.sync.SyncEngine
import app.time.TimeSpan
import com.ralvalia.onekey.core.util.observable.DefaultLiveData
import com.ralvalia.onekey.openlink.connected.refactor.tool.NextGenDataLoggerTool
import device.connection.LockCode
import onekey.data.NextGenData
import onekey.data.NextGenDataRequest
import onekey.data.NextGenVariableDefinition
import onekey.openlink.data.gen4datalogger.NextGenDataLoggerHeader
import result.Result
import zl.LoggedEvent
import kotlin.time.TimeSource

/**
 * The sync of a data logger tool's events ([NextGenDataLoggerTool]) with the backend ([ToolDataApi]): [prepare]
 * asks the backend for the last event that it holds of the tool and reads the tool's header, [loop] reads the events
 * after it in batches of [BATCH], and [report] uploads those read, with the log's variable definitions.
 */
class NextGenDataLoggerDataSync(
    private val tool: NextGenDataLoggerTool<out LoggedEvent, *>,
    private val api: ToolDataApi,
) : SyncEngine.DataSync {
    override val progress = DefaultLiveData(0)
    override val total = DefaultLiveData(0)
    override val runtime = DefaultLiveData<TimeSpan>(null)

    private var header: NextGenDataLoggerHeader? = null
    private var first = 0
    private val read = ArrayList<LoggedEvent>()

    override suspend fun prepare() {
        read.clear()
        progress.postValue(0)
        total.postValue(0)
        val last = api.getLastReadIdentifier(tool.device.mpbid.hexValue)
        first = ((last as? app.core.Result.Success)?.data?.lastReadIdentifier ?: -1) + 1
        header = tool.readNextGenDataLoggerHeader().successOrNull()?.value
        total.postValue(maxOf(0, (header?.eventCount ?: 0) - first))
    }

    override suspend fun loop(priority: LockCode): Result<Unit> {
        val count = header?.eventCount ?: return Result.Unavailable
        val started = TimeSource.Monotonic.markNow()
        var next = first
        while (next < count) {
            val batch = next until minOf(count, next + BATCH)
            when (val events = tool.readParsedSequentialEvents(batch)) {
                is Result.Success -> read += events.value
                else -> return Result.Error
            }
            next = batch.last + 1
            progress.postValue(next - first)
            runtime.postValue(started.elapsedNow())
        }
        return Result.Success(Unit)
    }

    override suspend fun report() {
        val header = header ?: return
        if (read.isEmpty()) return
        api.postDataLogging(
            NextGenDataRequest(
                mpbid = tool.device.mpbid.hexValue,
                totalEvents = header.eventCount,
                variableDefinitions = header.definitions.sequential.map { NextGenVariableDefinition(it.id, it.size) },
                data = read.map { event -> NextGenData(event.number, event.data.bytes.joinToString("") { "%02X".format(it) }) },
            )
        )
    }

    /** Makes the sync of a data logger tool's events. */
    fun interface Factory {
        fun create(tool: NextGenDataLoggerTool<out LoggedEvent, *>): NextGenDataLoggerDataSync
    }

    private companion object {
        const val BATCH = 20
    }
}
