/*
 * One rental rate sheet entry. Only description may be null. id, name, isDefault and isDeleted are
 * required.
 */
package onekey.rentalrates.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentalRateSheetResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String?,
    @Json(name = "isDefault") val isDefault: Boolean,
    @Json(name = "isDeleted") val isDeleted: Boolean
)
