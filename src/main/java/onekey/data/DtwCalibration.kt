/*
 * Immutable calibration record: a calibrated flag, a lastCalibrated time in Seconds and two Int
 * counts, each serialized under a JSON key identical to its property name.
 */
package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import time.Seconds

@JsonClass(generateAdapter = true)
data class DtwCalibration(
        @Json(name = "calibrated") val calibrated: Boolean,
        @Json(name = "lastCalibrated") val lastCalibrated: Seconds,
        @Json(name = "fastensOutOfCalibration") val fastensOutOfCalibration: Int,
        @Json(name = "numberOfToolOverloads") val numberOfToolOverloads: Int)
