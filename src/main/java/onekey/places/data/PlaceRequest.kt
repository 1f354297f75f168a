package onekey.places.data

import com.squareup.moshi.JsonClass

/** A place to create or update. */
@JsonClass(generateAdapter = false)
data class PlaceRequest(
    val name: String,
    val typeId: Int,
)
