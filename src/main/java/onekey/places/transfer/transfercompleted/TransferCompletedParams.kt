package onekey.places.transfer.transfercompleted

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the completed transfer's screen is opened with, in the order that `app.transfer2.TransferCompletedAction`
 * hands it.
 */
@Parcelize
data class TransferCompletedParams(
    val transferId: Long,
    val transferDate: String,
    val itemsCount: Int,
    val transferAmount: Int,
    val transferPlace: String,
    val placeName: String?,
    val type: String?,
    val receiptNumber: String?,
    val notes: String?,
) : Parcelable
