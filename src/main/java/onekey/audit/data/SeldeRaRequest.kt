/*
 * Holds a place name, notes, a timezone offset in minutes and confirmed and unconfirmed item ID
 * lists, which Moshi maps to the JSON keys given in each annotation.
 */
package onekey.audit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeldeRaRequest(
  @Json(name = "placeName") val placeName: String,
  @Json(name = "notes") val notes: String,
  @Json(name = "timezoneOffset") val timezoneOffsetInMinutes: Int,
  @Json(name = "confirmedItems") val confirmedItemIds: List<Long>,
  @Json(name = "unconfirmedItems") val unconfirmedItemIds: List<Long>
)
