package onekey.tools.eltatia.data.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/** One of a hydraulic tool's events as a sync sends it (`EltaTiaSyncRequest.events`): the fields that the backend answers with. */
@JsonClass(generateAdapter = true)
data class EltaTiaEventRequest(
    @Json(name = "recordedOn") val recordedOn: Date,
    @Json(name = "eventIndex") val eventIndex: Int,
    @Json(name = "peakPressure") val peakPressure: Int,
    @Json(name = "peakPressureMet") val peakPressureMet: Boolean,
    @Json(name = "eventType") val eventType: Int?,
)
