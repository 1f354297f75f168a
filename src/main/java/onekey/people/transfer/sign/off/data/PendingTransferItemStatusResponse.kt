/*
 * Holds a count and a list of item status entries, read from the JSON keys "count" and
 * "toolTransferItemsResponse"; both are required.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingTransferItemStatusResponse(
    @Json(name = "count")
    val itemCount: Int,
    @Json(name = "toolTransferItemsResponse")
    val transferItemsStatusResponse: List<TransferItemsStatusResponse>
)
