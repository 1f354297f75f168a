/*
 * Holds one key and value pair of strings, both required, read from JSON.
 */
package onekey.inventory.fat

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AvailableFirmwareUpdatePropertiesResponse(
  @Json(name = "key") public val key: String,
  @Json(name = "value") public val `value`: String,
)
