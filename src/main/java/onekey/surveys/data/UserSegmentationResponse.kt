/*
 * Response body from the user-segmentation endpoint, mapped by Moshi. None of its four properties
 * has a default, so each must be supplied.
 */
package onekey.surveys.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSegmentationResponse(
    @Json(name = "completed") val completed: Boolean,
    @Json(name = "timesSkipped") val timesSkipped: Int,
    @Json(name = "daysPastLastSkip") val daysPastLastSkip: Int,
    @Json(name = "primaryUsageType") val primaryUsageType: String
)
