/*
 * A pair of strings, both required, carried in JSON under the names key and value.
 */
package onekey.openlink.ota.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableFirmwareUpdatePropertiesResponse(
    @Json(name = "key") val key: String,
    @Json(name = "value") val value: String,
)
