/*
 * Holds the sync response values, all nullable so any may be absent. The property lastRecordedOn
 * is read from and written to the JSON name lastEventRecordedOn.
 */
package onekey.tools.eltatia.data.sync

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class EltaTiaSyncResponse(
    @Json(name = "lastEventRecordedOn") val lastRecordedOn: Date?,
    @Json(name = "lastEventIndex") val lastEventIndex: Int?,
    @Json(name = "lastSyncedOn") val lastSyncedOn: Date?,
    @Json(name = "eventsSinceLastService") val eventsSinceLastService: Int?,
    @Json(name = "totalEvents") val totalEvents: Int?,
    @Json(name = "totalFullPressureEvents") val totalFullPressureEvents: Int?,
)
