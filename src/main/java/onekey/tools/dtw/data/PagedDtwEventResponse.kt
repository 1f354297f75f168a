/*
 * Holds one event record with its torque readings, bounds, group data and
 * pass/certified/calibrated/open-group flags, as Moshi reads it from a JSON object.
 */
package onekey.tools.dtw.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId

@JsonClass(generateAdapter = true)
data class PagedDtwEventResponse(
    @Json(name = "id") val mpbid: Mpbid,
    @Json(name = "productId") val productId: ProductId,
    @Json(name = "serialId") val serialId: Int,
    @Json(name = "eventName") val eventName: String,
    @Json(name = "applicationId") val applicationId: Long,
    @Json(name = "recordedOn") val recordedOn: Int,
    @Json(name = "targetTorque") val targetTorque: Int,
    @Json(name = "measuredTorque") val measuredTorque: Int,
    @Json(name = "unit") val unit: Int,
    @Json(name = "lowerBound") val lowerBound: Int,
    @Json(name = "upperBound") val upperBound: Int,
    @Json(name = "groupName") val groupName: String,
    @Json(name = "groupDesignation") val groupDesignation: Int,
    @Json(name = "groupGuid") val groupGuid: String,
    @Json(name = "pass") val pass: Boolean,
    @Json(name = "certified") val certified: Boolean,
    @Json(name = "calibrated") val calibrated: Boolean,
    @Json(name = "openGroup") val openGroup: Boolean,
    @Json(name = "modeName") val modeName: String,
)
