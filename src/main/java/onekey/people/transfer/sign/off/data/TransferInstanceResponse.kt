/*
 * Pairs a tool transfer id with a user item id; both Int keys are required when read through its
 * adapter.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferInstanceResponse(
    @Json(name = "toolTransferId")
    val toolTransferId: Int,
    @Json(name = "userItemId")
    val userItemId: Int
)
