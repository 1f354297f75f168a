/*
 * Moshi-serializable pair of a person id and an active flag, using a generated adapter.
 */
package onekey.people.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonStatusRequest(
    @Json(name = "personId")
    val personId: Long,
    @Json(name = "isActive")
    val isActive: Boolean,
)
