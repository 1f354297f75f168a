/*
 * Audit body for one place: its name, a scan time and three Long id lists, converted by
 * AuditRequestJsonAdapter.
 */
package onekey.audit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuditRequest(
    @Json(name = "placeName")
    val placeName: String,
    @Json(name = "scanTime")
    val scanTime: Long,
    @Json(name = "undetected")
    val undetected: List<Long>,
    @Json(name = "detected")
    val detected: List<Long>,
    @Json(name = "unassigned")
    val unassigned: List<Long>
)
