/*
 * Wraps the location history list that JSON carries under the key history.
 */
package location.data.core.locationhistory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationHistoryListResponse(
    @Json(name = "history") val historyItems: List<LocationHistoryResponse>
)
