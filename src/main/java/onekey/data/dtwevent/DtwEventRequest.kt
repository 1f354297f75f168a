/*
 * Describes a JSON object with fourteen required properties, whose adapter Moshi supplies because
 * of the JsonClass annotation. Unlike DtwEvent, it uses the names pass, groupDesignation and unit,
 * and carries recordedOn as an Int rather than a Timestamp.
 */
package onekey.data.dtwevent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DtwEventRequest(
	@Json(name = "applicationId") val applicationId: Long,
	@Json(name = "pass") val pass: Boolean,
	@Json(name = "groupDesignation") val groupDesignation: Int,
	@Json(name = "groupGuid") val groupGuid: String,
	@Json(name = "lowerBound") val lowerBound: Int,
	@Json(name = "upperBound") val upperBound: Int,
	@Json(name = "targetTorque") val targetTorque: Int,
	@Json(name = "measuredTorque") val measuredTorque: Int,
	@Json(name = "unit") val unit: Int,
	@Json(name = "recordedOn") val recordedOn: Int,
	@Json(name = "calibrated") val calibrated: Boolean,
	@Json(name = "certified") val certified: Boolean,
	@Json(name = "openGroup") val openGroup: Boolean,
	@Json(name = "modeName") val modeName: String
)
