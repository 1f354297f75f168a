/*
 * Serves hydraulic event data for one Mpbid by delegating to the DAO. Reads are wrapped in async
 * jobs on the injected scope. A web refresh checks connectivity first, then chooses a full or an
 * incremental fetch by index. It maps the remote records into sync events and stores them through
 * the DAO's write.
 */
package app.eltatia.events

import app.core.NetworkMonitor
import app.core.Result
import app.coroutines.ToolCoroutineScope
import app.logging.Logger
import app.remote.EltaTiaRemoteSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import onekey.data.EventSummary
import onekey.data.primitive.Mpbid
import onekey.tools.eltatia.data.sync.EltaTiaSyncEvent
import time.DateProvider

class EltaTiaEventsImpl(private val remoteSource: EltaTiaRemoteSource, private val eventDao: EltaTiaEventsDao,
                           private val connectivity: NetworkMonitor, private val scope: ToolCoroutineScope,
                           private val dateProvider: DateProvider) : EltaTiaEvents {

    override suspend fun saveHydraulicEvents(events: ArrayList<EltaTiaSyncEvent>) {
        // The log level is checked first so the message string is only built when level 2 is
        // enabled.
        if (Logger.isLoggable(2, null)) {
            Logger.log(2, "Saving ${events.size} hydraulic events.", null)
        }
        eventDao.write(events)
    }

    /**
     * The DAO query starts at once in the injected scope, and any exception it throws reaches the
     * caller on await.
     */
    override fun getLastEventIndexForMpbid(mpbid: Mpbid): Deferred<Int> {
        return scope.async {
            eventDao.getLastEventIndexForMpbid(mpbid)
        }
    }

    override fun getEventSummariesForMpbid(mpbid: Mpbid): Deferred<List<EventSummary>> {
        return scope.async {
            eventDao.getEventSummariesForMpbid(mpbid)
        }
    }

    override fun getAllEventSummariesForMpbid(mpbid: Mpbid): Deferred<List<EltaTiaEventSummary>> {
        return scope.async {
            eventDao.getAllEventSummariesForMpbid(mpbid)
        }
    }

    override suspend fun updateEventsFromWeb(index: Int, mpbid: Mpbid) {
        // Offline, the call returns without contacting the remote source and leaves stored events
        // untouched.
        if (!connectivity.connected) {
            return
        }

        // An index of 0 or below fetches every event; an index of 12 fetches only events after 12.
        val result = if (index <= 0) {
            remoteSource.getAllEvents(mpbid)
        } else {
            remoteSource.getEventsSince(mpbid, index)
        }

        // A failed result or an empty event list writes nothing.
        if (result is Result.Success) {
            val events = result.data.events

            if (events.isNotEmpty()) {
                if (Logger.isLoggable(2, null)) {
                    Logger.log(2, "Saving ${events.size} events since $index index", null)
                }
                eventDao.write(events.map {
                    // Missing fields get defaults: the current time for the date, 0 for the index
                    // and the peak pressure, and false for whether the pressure was met.
                    EltaTiaSyncEvent(mpbid, it.recordedOn
                            ?: dateProvider.now(), it.eventIndex
                            ?: 0, it.peakPressure ?: 0, it.peakPressureMet
                            ?: false, it.eventType)
                })
            }
        }
    }

    override suspend fun syncEventsForMpbid(mpbid: Mpbid) {
        // The sync work is done entirely by the DAO.
        eventDao.updateEventsForMpbid(mpbid)
    }
}
