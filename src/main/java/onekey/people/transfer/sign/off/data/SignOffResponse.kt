/*
 * Holds the pending, declined and accepted item counts, a TransferStatus, and a status string
 * taken from the key "transferStatusValue". All five are required and non-null when read through
 * SignOffResponseJsonAdapter.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import transfer.signoff.model.TransferStatus

@JsonClass(generateAdapter = true)
data class SignOffResponse(
    @Json(name = "itemsPending")
    val itemsPendingCount: Int,
    @Json(name = "itemsDeclined")
    val itemsDeclinedCount: Int,
    @Json(name = "itemsAccepted")
    val itemsAcceptedCount: Int,
    @Json(name = "transferStatus")
    val transferStatus: TransferStatus,
    @Json(name = "transferStatusValue")
    val status: String
)
