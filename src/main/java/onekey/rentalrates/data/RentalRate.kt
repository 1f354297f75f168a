/*
 * One rate entry for a manufacturer model. userManufacturerId, modelNumber and isCharged are
 * required, while toolValue, dailyRate and weeklyRate are nullable strings.
 */
package onekey.rentalrates.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentalRate(
    @Json(name = "userManufacturerId") val userManufacturerId: Long,
    @Json(name = "modelNumber") val modelNumber: String,
    @Json(name = "isCharged") val isCharged: Boolean,
    @Json(name = "toolValue") val toolValue: String?,
    @Json(name = "dailyRate") val dailyRate: String?,
    @Json(name = "weeklyRate") val weeklyRate: String?
)
