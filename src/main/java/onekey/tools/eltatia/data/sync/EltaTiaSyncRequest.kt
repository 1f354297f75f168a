/*
 * Holds the body of a sync request: three event counters and the list of events, each mapped to a
 * JSON name identical to its property name.
 */
package onekey.tools.eltatia.data.sync

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import onekey.tools.eltatia.data.event.EltaTiaEventRequest

@JsonClass(generateAdapter = true)
data class EltaTiaSyncRequest(
    @Json(name = "totalEvents") val totalEvents: Int,
    @Json(name = "totalFullPressureEvents") val totalFullPressureEvents: Int,
    @Json(name = "eventsUntilNextService") val eventsUntilNextService: Int,
    @Json(name = "events") val events: List<EltaTiaEventRequest>,
)
