package datalog

import kotlinx.coroutines.flow.Flow
import onekey.data.primitive.Mpbid
import onekey.openlink.data.gen4datalogger.VariableDefinition
import java.util.Date

/** The data log events that the app keeps of the tools: those of one tool ([forMpbid]) and all of them by tool. */
interface DataLogTools {
    fun forMpbid(with: Mpbid): Any

    fun observeEvents(): Flow<Map<Mpbid, List<EventRecord>>>
}

/** One event of a tool's data log, by its [sequence] number in the tool's log. */
interface EventRecord {
    val sequence: Int
}

/** Where the kept events come from ([observe]) and where the newly read ones go ([process]). */
interface EventSource {
    fun observe(): Flow<Map<Mpbid, List<EventRecord>>>

    suspend fun process(events: List<EventRecord>)
}

/** What is kept of each tool's data log reading: its [SyncState], and the last sequence read and when. */
interface EventStore {
    suspend fun load(mpbid: Mpbid): SyncState?

    suspend fun write(state: SyncState)

    suspend fun saveSequence(mpbid: Mpbid, sequence: Int, date: Date)
}

/**
 * How far a tool's data log was read: the last event's [sequence], when it was read ([lastReadDate]), the position of
 * the next event ([nextPosition]) and the log's event layout ([sequentialVariables]).
 */
data class SyncState(
    val mpbid: Mpbid,
    val sequence: Int,
    val lastReadDate: Date,
    val nextPosition: Int,
    val sequentialVariables: List<VariableDefinition>,
)
