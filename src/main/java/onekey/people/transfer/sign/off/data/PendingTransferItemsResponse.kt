/*
 * Holds a required count and an optional list of transfer items, read from the JSON keys "count"
 * and "instances".
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingTransferItemsResponse(
    @Json(name = "count")
    val itemCount: Int,
    @Json(name = "instances")
    val transferItemResponse: List<TransferItemResponse>?
)
