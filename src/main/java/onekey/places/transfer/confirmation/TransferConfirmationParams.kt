package onekey.places.transfer.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The transfer that the confirmation screen shows, by its id: the descriptions of its [items] and the place,
 * person and division that they went to.
 */
@Parcelize
data class TransferConfirmationParams(
    val transferId: Long,
    val items: List<String> = emptyList(),
    val placeId: Int? = null,
    val personId: Long? = null,
    val divisionId: Long? = null,
) : Parcelable
