/*
 * Holds one item's sign-off status, read from the keys toolTransferId, userItemId and
 * signOffStatus; all three are required and non-null.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import transfer.signoff.model.SignOffStatus

@JsonClass(generateAdapter = true)
data class TransferItemsStatusResponse(
    @Json(name = "toolTransferId") val transferId: Int,
    @Json(name = "userItemId") val itemId: Int,
    @Json(name = "signOffStatus") val signOffStatus: SignOffStatus,
)
