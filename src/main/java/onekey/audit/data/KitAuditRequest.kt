/*
 * Kit audit body: kit id, confirmed item ids and a timezone offset in minutes, under shorter JSON
 * keys.
 */
package onekey.audit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KitAuditRequest(
    @Json(name = "kitId")
    val kitId: Long,
    @Json(name = "confirmed")
    val confirmedItemIds: List<Long>,
    @Json(name = "timezoneOffset")
    val timezoneOffsetInMinutes: Int
)
