/*
 * Represents the JSON body of a memory map reply: a message, an error flag and a list of per-entry
 * results.
 */
package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToolMemoryMapResponse(
    @Json(name = "message") val message: String,
    @Json(name = "error") val error: Boolean,
    @Json(name = "data") val data: List<MemoryMapDataResponse>
)
