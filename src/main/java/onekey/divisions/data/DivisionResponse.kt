package onekey.divisions.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so absent or null keys parse without error.
 */
@JsonClass(generateAdapter = true)
data class DivisionResponse(
    @Json(name = "divisionId")
    val id: Long?,

    @Json(name = "isDeleted")
    val isDeleted: Boolean?,

    @Json(name = "divisionName")
    val name: String?
) {
    /** The name that the bulk sync reads the flag by. */
    val deleted: Boolean? get() = isDeleted
}
