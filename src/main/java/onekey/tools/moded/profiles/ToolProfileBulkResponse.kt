/*
 * Wraps the profile list found under the JSON key items; the list is nullable.
 */
package onekey.tools.moded.profiles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToolProfileBulkResponse(

    @Json(name = "items")
    val profiles: List<ToolProfileResponse>?
)
