package onekey.places.transfer.transferscanner

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import onekey.base.ui.navigation.results.ResultKey

/** The transfer's scan: its places, the key of its result, the items and kits picked so far and the transfer's details. */
@Parcelize
data class TransferScannerParams(
    val placeId: Int?,
    val toPlaceId: Int?,
    val resultKey: @RawValue ResultKey<Set<Long>>,
    val ids: List<Long>?,
    val kitIds: List<Long>?,
    val isAutoScan: Boolean,
    val notes: String,
    val date: Date?,
    val fromId: Long?,
    val count: Int?,
    val toId: Long?,
    val idsInAnUpcomingTransfer: List<Long>,
    val kitIdsInAnUpcomingTransfer: List<Long>,
) : Parcelable
