/*
 * Holds one event record read from JSON under the names in its Json annotations; every field is
 * nullable, so a missing key leaves its field null.
 */
package onekey.tools.eltatia.data.event

import java.util.Date

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EltaTiaEventResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "recordedOn") val recordedOn: Date?,
    @Json(name = "peakPressure") val peakPressure: Int?,
    @Json(name = "peakPressureMet") val peakPressureMet: Boolean?,
    @Json(name = "eventIndex") val eventIndex: Int?,
    @Json(name = "eventType") val eventType: Int?
)
