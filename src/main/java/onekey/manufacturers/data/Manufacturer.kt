package onekey.manufacturers.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A manufacturer of the account's tools, as the API and the app's database give it. */
@JsonClass(generateAdapter = true)
data class Manufacturer(
    @Json(name = "id")
    val id: Long,

    @Json(name = "name")
    val name: String,

    @Json(name = "isPrimary")
    val isPrimary: Boolean
) {
    val isPreferredBrand: Boolean get() = isPrimary
}

/** A manufacturer to add or rename. */
@JsonClass(generateAdapter = true)
data class ManufacturerRequest(
    @Json(name = "name")
    val name: String
)
