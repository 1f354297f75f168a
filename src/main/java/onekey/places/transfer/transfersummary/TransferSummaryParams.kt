package onekey.places.transfer.transfersummary

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * What the transfer summary shows: the transfer's destination place, its notes and date, where it
 * comes from and goes to, and the items and kits in it.
 */
@Parcelize
data class TransferSummaryParams(
    val isAutoScan: Boolean,
    val placeId: Int,
    val notes: String,
    val date: Date?,
    val fromId: Long?,
    val count: Int?,
    val toId: Long?,
    val itemIds: List<Long>?,
    val kitIds: List<Long>?,
) : Parcelable
