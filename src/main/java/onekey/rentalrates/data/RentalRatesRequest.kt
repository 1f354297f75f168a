package onekey.rentalrates.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The list is serialized under "RentalRates" with a capital R, unlike rateSheetId.
 */
@JsonClass(generateAdapter = true)
data class RentalRatesRequest(
    @Json(name = "rateSheetId")
    val rateSheetId: Long,
    @Json(name = "RentalRates")
    val rentalRates: List<RentalRate>
)
