/*
 * Describes one location history entry read from JSON. Coordinates, quality, rssi, status and
 * last-seen time are non-null, while distance, first-seen time and the place, person and division
 * fields may be null. Four properties use JSON keys that differ from their names, such as
 * userPersonId for personId.
 */
package location.data.core.locationhistory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LocationHistoryResponse(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "quality") val quality: Double,
    @Json(name = "lastSeen") val lastSeen: Date,
    @Json(name = "rssi") val rssi: Double,
    @Json(name = "distance") val distance: Double?,
    @Json(name = "firstSeen") val firstSeen: Date?,
    @Json(name = "status") val status: Int,
    @Json(name = "placeId") val placeId: Int?,
    @Json(name = "placeName") val placeName: String?,
    @Json(name = "userPersonId") val personId: Int?,
    @Json(name = "personName") val personName: String?,
    @Json(name = "firstName") val personFirstName: String?,
    @Json(name = "lastName") val personLastName: String?,
    @Json(name = "userDivisionId") val divisionId: Int?,
    @Json(name = "divisionName") val divisionName: String?
)
