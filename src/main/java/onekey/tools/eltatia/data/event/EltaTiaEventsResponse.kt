/*
 * Wraps the event list stored under itemInstanceEvents; the list must be non-null.
 */
package onekey.tools.eltatia.data.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EltaTiaEventsResponse(
    @Json(name = "itemInstanceEvents") val events: List<EltaTiaEventResponse>
)
