/*
 * Describes one rental rate sheet with twelve required constructor fields, each mapped to a JSON
 * key of the same name, with the createdOn and modifiedOn timestamps kept as plain strings.
 */
package onekey.rentalrates.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The deleted getter is not a constructor parameter, so it only mirrors isDeleted and is neither
 * read nor written by the JSON adapter.
 */
@JsonClass(generateAdapter = true)
data class RentalRatesSheet(
    @Json(name = "id")
    val id: Long,
    @Json(name = "accountId")
    val accountId: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "isDefault")
    val isDefault: Boolean,
    @Json(name = "isDeleted")
    val isDeleted: Boolean,
    @Json(name = "createdBy")
    val createdBy: String,
    @Json(name = "createdOn")
    val createdOn: String,
    @Json(name = "modifiedBy")
    val modifiedBy: String,
    @Json(name = "modifiedOn")
    val modifiedOn: String,
    @Json(name = "lastUpdatedBy")
    val lastUpdatedBy: String,
    @Json(name = "placeCount")
    val placeCount: Int
) {
    /** The name that the bulk sync reads the flag by. */
    val deleted: Boolean get() = isDeleted
}
