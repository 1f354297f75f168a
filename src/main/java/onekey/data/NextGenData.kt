/*
 * Pairs an integer applicationId with a string data value, both required in JSON.
 */
package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextGenData(@Json(name = "applicationId") val applicationId: Int,
                       @Json(name = "data") val data: String
)
