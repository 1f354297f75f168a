package onekey.places.transfer.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The transfer that the confirmation screen shows, by its id. */
@Parcelize
data class TransferConfirmationParams(val transferId: Long) : Parcelable
