/*
 * Pairs a place type's numeric id with its name, taken from the placeTypeId and placeTypeName
 * keys.
 */
package onekey.places.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceTypeResponse(
    @Json(name = "placeTypeId")
    val id: Int,
    @Json(name = "placeTypeName")
    val name: String
)
