package app.eltatia.events

import app.database.DivisionWriter
import onekey.data.EventSummary
import onekey.data.primitive.Mpbid
import onekey.tools.eltatia.data.sync.EltaTiaSyncEvent

/**
 * Inherits write from DivisionWriter. EltaTiaEventsImpl uses it for saved and web-fetched
 * events alike.
 */
abstract class EltaTiaEventsDao : DivisionWriter<EltaTiaSyncEvent>() {
    abstract suspend fun getLastEventIndexForMpbid(mpbid: Mpbid): Int

    abstract suspend fun getEventSummariesForMpbid(mpbid: Mpbid): List<EventSummary>

    abstract suspend fun getAllEventSummariesForMpbid(mpbid: Mpbid): List<EltaTiaEventSummary>

    abstract suspend fun updateEventsForMpbid(mpbid: Mpbid)
}
