/*
 * Sign-off record for one transfer: its destination person, place, division and status, its due
 * date and its item instances.
 */
package transfer.signoff.model

import java.util.Date
import onekey.people.transfer.sign.off.data.TransferInstanceResponse

/**
 * Only instances is a non-null list; the destination fields and both dates may be null.
 */
data class TransferItemSignOff(
    val transferId: Int,
    val createdOn: Date?,
    val toDivisionId: Int?,
    val toPersonId: Int?,
    val toPersonFirstName: String?,
    val toPersonLastName: String?,
    val toStatus: TransferStatus?,
    val toPlaceId: Int?,
    val makeSignable: Boolean,
    val itemCount: Int,
    val toStatusName: Int?,
    val status: TransferStatus?,
    val requesterPersonId: Int?,
    val signeOffDueDate: Date?,
    val instances: List<TransferInstanceResponse>
)
