/*
 * Declares event access keyed by an Mpbid: the read calls return Deferred results for callers to
 * await, while saving, refreshing from the web and syncing are suspend calls that finish before
 * returning.
 */
package app.eltatia.events

import kotlinx.coroutines.Deferred
import onekey.data.EventSummary
import onekey.data.primitive.Mpbid
import onekey.tools.eltatia.data.sync.EltaTiaSyncEvent

interface EltaTiaEvents {
    fun getLastEventIndexForMpbid(mpbid: Mpbid): Deferred<Int>

    fun getEventSummariesForMpbid(mpbid: Mpbid): Deferred<List<EventSummary>>

    fun getAllEventSummariesForMpbid(mpbid: Mpbid): Deferred<List<EltaTiaEventSummary>>

    suspend fun saveHydraulicEvents(events: ArrayList<EltaTiaSyncEvent>)

    suspend fun updateEventsFromWeb(index: Int, mpbid: Mpbid)

    suspend fun syncEventsForMpbid(mpbid: Mpbid)
}
