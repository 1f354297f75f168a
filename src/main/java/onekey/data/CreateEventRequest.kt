package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A batch of log events with the app that sends them. Both may be null or missing; the JSON names
 * are capitalised.
 */
@JsonClass(generateAdapter = true)
data class CreateEventRequest(
    @Json(name = "Events") val events: List<LogEvent?>?,
    @Json(name = "Client") val client: Client?,
)
