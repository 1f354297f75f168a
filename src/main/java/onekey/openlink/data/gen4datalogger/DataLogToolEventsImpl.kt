/*
 * Implements DataLogTools by relaying the EventSource flow and handing out per-Mpbid helpers that
 * keep sync progress in the EventStore. updateHeader loads the stored SyncState, or a zeroed one,
 * and rewrites its position and variables from a logger header. saveMaxSequence passes a batch to
 * the event source, then stores its highest sequence with the current time.
 */
package onekey.openlink.data.gen4datalogger

import kotlinx.coroutines.flow.Flow
import onekey.data.primitive.Mpbid
import time.DateProvider
import datalog.DataLogTools
import datalog.EventRecord
import datalog.EventSource
import datalog.EventStore
import datalog.SyncState
import java.util.Date

class DataLogToolEventsImpl(
    private val store: EventStore,
    private val eventSource: EventSource,
    private val clock: DateProvider,
) : DataLogTools {
    override fun forMpbid(with: Mpbid): MpbidEvents = MpbidEvents(with)
    override fun observeEvents(): Flow<Map<Mpbid, List<EventRecord>>> = eventSource.observe()

    inner class MpbidEvents(val mpbid: Mpbid) {
        suspend fun saveMaxSequence(list: ArrayList<EventRecord>) {
            // An empty list returns here, before anything is processed or stored; a batch with
            // sequences 3, 7 and 5 stores 7.
            val max = list
                .asSequence()
                .map { it.sequence }
                .maxOrNull() ?: return
            val date = clock.now()
            eventSource.process(list)
            store.saveSequence(mpbid, max, date)
        }

        suspend fun updateHeader(header: NextGenDataLoggerHeader): SyncState {
            val next = store.load(mpbid) ?: SyncState(
                mpbid = mpbid,
                sequence = 0,
                lastReadDate = Date(0),
                nextPosition = 0,
                sequentialVariables = listOf()
            )
            // Sequence and last read date carry over unchanged; only the position and the
            // variables come from the header.
            val updated = SyncState(
                mpbid = next.mpbid,
                sequence = next.sequence,
                lastReadDate = next.lastReadDate,
                nextPosition = header.eventCount,
                sequentialVariables = header.definitions.variables
            )
            store.write(updated)
            return updated
        }
    }

}
