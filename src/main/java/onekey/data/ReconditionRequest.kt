/*
 * JSON request body carrying one required flag under key ClearLocking.
 */
package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReconditionRequest(
    @Json(name = "ClearLocking")
    val clearLocking: Boolean
)
