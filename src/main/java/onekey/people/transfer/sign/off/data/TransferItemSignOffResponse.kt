package onekey.people.transfer.sign.off.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import transfer.signoff.model.TransferStatus

/**
 * A transfer waiting for its sign-off, with its items, as `TransferItemSignOffResponseJsonAdapter` reads and writes it:
 * transferId, makeSignable, itemCount, requesterUserPersonId and instances are required.
 */
@JsonClass(generateAdapter = true)
data class TransferItemSignOffResponse(
    @Json(name = "transferId") val transferId: Int,
    @Json(name = "createdOn") val createdOn: Date?,
    @Json(name = "toDivisionId") val toDivisionId: Int?,
    @Json(name = "toPersonId") val toPersonId: Int?,
    @Json(name = "toPersonFirstName") val toPersonFirstName: String?,
    @Json(name = "toPersonLastName") val toPersonLastName: String?,
    @Json(name = "toStatus") val toStatus: TransferStatus?,
    @Json(name = "toPlaceId") val toPlaceId: Int?,
    @Json(name = "makeSignable") val isSignable: Boolean,
    @Json(name = "itemCount") val itemCount: Int,
    @Json(name = "toStatusName") val toStatusName: Int?,
    @Json(name = "status") val status: TransferStatus?,
    @Json(name = "requesterUserPersonId") val requesterPersonId: Int,
    @Json(name = "signOffDueDate") val signOffDueDate: Date?,
    @Json(name = "instances") val instances: List<TransferInstanceResponse>,
)
