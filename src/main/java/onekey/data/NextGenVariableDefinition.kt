/*
 * Holds an integer id and a length, both required when read from JSON.
 */
package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextGenVariableDefinition(@Json(name = "id") val id: Int,
                                     @Json(name = "length") val length: Int)
