/*
 * Describes one transfer awaiting sign-off, as returned in JSON.
 */
package onekey.people.transfer.sign.off.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import transfer.signoff.model.TransferStatus

/**
 * Three JSON keys map to differently named properties: makeSignable to isSignable, status to
 * transferStatus, and requesterUserPersonName to fromPerson. Only transferId, itemCount and
 * isSignable are non-null.
 */
@JsonClass(generateAdapter = true)
data class TransferSignOffResponse(
  @Json(name = "transferId") val transferId: Int,
  @Json(name = "createdOn") val createdOn: Date?,
  @Json(name = "toStatus") val toStatus: String?,
  @Json(name = "toDivision") val toDivision: String?,
  @Json(name = "toPlace") val toPlace: String?,
  @Json(name = "toPerson") val toPerson: String?,
  @Json(name = "fromPlaces") val fromPlaces: List<String>?,
  @Json(name = "itemCount") val itemCount: Int,
  @Json(name = "makeSignable") val isSignable: Boolean,
  @Json(name = "status") val transferStatus: TransferStatus?,
  @Json(name = "requesterUserPersonName") val fromPerson: String?,
  @Json(name = "signOffDueDate") val signOffDueDate: Date?,
)
