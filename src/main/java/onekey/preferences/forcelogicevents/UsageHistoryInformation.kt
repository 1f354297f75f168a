/*
 * Holds the saved usage-history view state for one product, with a default for every property so a
 * partial or empty JSON object still builds.
 */
package onekey.preferences.forcelogicevents

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId

@JsonClass(generateAdapter = true)
data class UsageHistoryInformation(
    @Json(name = "productId") val productId: ProductId = ProductId.Unknown(),
    @Json(name = "serialNumberId") val serialNumberId: Int = -1,
    @Json(name = "mpbid") val mpbid: Mpbid = Mpbid(productId, serialNumberId),
    @Json(name = "eventsGrouping") val eventsGrouping: Int = 0,
    @Json(name = "selectedPosition") val selectedPosition: Int = 0,
    @Json(name = "selectedDate") val selectedDate: Date = Date(0L)
)
