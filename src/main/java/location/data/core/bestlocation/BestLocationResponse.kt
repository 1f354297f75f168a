/*
 * Holds a best-location reading for Moshi: coordinates, quality, last-seen time, rssi and
 * coin-cell value, the last read from JSON key coinCell.
 */
package location.data.core.bestlocation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BestLocationResponse(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "quality") val quality: Double,
    @Json(name = "lastSeen") val lastSeen: Date,
    @Json(name = "rssi") val rssi: Double,
    @Json(name = "coinCell") val coinCellValue: Int
)
