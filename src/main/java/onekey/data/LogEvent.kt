/*
 * Log entry holding a nullable type name and a nullable payload.
 */
package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogEvent(@Json(name = "type") val type: String?,
        @Json(name = "payload") val payload: LogEventPayload?) {
}
