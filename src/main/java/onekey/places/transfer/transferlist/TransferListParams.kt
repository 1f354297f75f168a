package onekey.places.transfer.transferlist

import android.os.Parcelable
import app.transfer.TransferListResult
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKey

/** The transfer list's items and kits (their ids), and the key under which it hands back what stays selected. */
@Parcelize
data class TransferListParams(
    val itemIds: List<Long>,
    val kitContainers: List<Long>,
    val listType: ResultKey<TransferListResult>,
) : Parcelable {
    /** The kits and the result key, under the names that the list's view model reads. */
    val kitIds: List<Long> get() = kitContainers
    val resultKey: ResultKey<TransferListResult> get() = listType
}
