package onekey.data.dtwevent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import time.Timestamp

/**
 * One fastening that a torque tool recorded. All fourteen properties are required and none may be
 * null.
 */
@JsonClass(generateAdapter = true)
data class DtwEvent(
    @Json(name = "applicationId") val applicationId: Long,
    @Json(name = "timestamp") val timestamp: Timestamp,
    @Json(name = "targetTorque") val targetTorque: Int,
    @Json(name = "measuredTorque") val measuredTorque: Int,
    @Json(name = "units") val units: Int,
    @Json(name = "lowerBound") val lowerBound: Int,
    @Json(name = "upperBound") val upperBound: Int,
    @Json(name = "group") val group: Int,
    @Json(name = "groupGuid") val groupGuid: String,
    @Json(name = "passed") val passed: Boolean,
    @Json(name = "certified") val certified: Boolean,
    @Json(name = "calibrated") val calibrated: Boolean,
    @Json(name = "openGroup") val openGroup: Boolean,
    @Json(name = "modeName") val modeName: String,
)
