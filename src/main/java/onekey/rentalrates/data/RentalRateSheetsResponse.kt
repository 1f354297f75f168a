/*
 * Holds the list of rate sheets decoded from a response whose only key is rentalRateSheets.
 */
package onekey.rentalrates.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentalRateSheetsResponse(
    @Json(name = "rentalRateSheets")
    val rentalRateSheets: List<RentalRatesSheet>
)
