package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import onekey.data.primitive.Mpbid
import java.util.Date

/**
 * Where and when a tool or item was seen, as the app stores it and sends it to the API. The tool's
 * mpbid is null for an item seen by other means, such as a scanned barcode; source is "Android"
 * unless told otherwise, and id is given by the database.
 */
@JsonClass(generateAdapter = true)
data class LocationEvent(
    @Json(name = "mpbid") val mpbid: Mpbid?,
    @Json(name = "coinCellStatus") val coinCellStatus: Int,
    @Json(name = "rssi") val rssi: Int?,
    @Json(name = "lastSeen") val lastSeen: Date,
    @Json(name = "lastSeenEpoch") val lastSeenEpoch: Long,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "gpsTime") val gpsTime: Date,
    @Json(name = "gpsTimeEpoch") val gpsTimeEpoch: Long,
    @Json(name = "quality") val accuracy: Int?,
    @Json(name = "bearing") val bearing: Float?,
    @Json(name = "background") val background: Boolean = false,
    @Json(name = "speed") val speed: Float?,
    @Json(name = "altitude") val altitude: Double?,
    @Json(name = "user_activity") val userActivity: Int,
    @Json(name = "user_activity_confidence") val userActivityConfidence: Int,
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "raw") val raw: String?,
    @Json(name = "optimized") val optimized: Boolean,
    @Json(name = "recentlyUsed") val recentlyUsed: Boolean,
    @Json(name = "alternateId") val alternateId: Int?,
    @Json(name = "type") val type: Int,
    @Json(name = "source") val source: String = "Android",
    @Json(name = "synced") val synced: Boolean = false,
    @Json(name = "id") val id: Long = 0,
)
