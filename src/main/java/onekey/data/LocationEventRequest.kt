/*
 * Request body carrying a list of location events under "details".
 */
package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationEventRequest(
        @Json(name = "details") val details: List<LocationEvent>
) {
}
