/*
 * Holds the three optional lists returned together, item statuses, place types and alert
 * frequencies, each defaulting to null.
 */
package onekey.inventory.bulk

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import onekey.alertfrequency.data.AlertFrequencyResponse
import onekey.data.ItemStatusResponse
import onekey.places.data.PlaceTypeResponse

@JsonClass(
   generateAdapter = true
)
data class StaticBulkResponse(
   @Json(name = "statuses")
   val statuses: List<ItemStatusResponse>? = null,
   @Json(name = "placeTypes")
   val placeTypes: List<PlaceTypeResponse>? = null,
   @Json(name = "alertFrequencies")
   val alertFrequencies: List<AlertFrequencyResponse>? = null
)
