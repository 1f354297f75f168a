package onekey.location.history

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId

/** What the item detail's navigator hands the location history screen, in ItemLocationHistoryAction's order. */
@Parcelize
data class ItemLocationHistoryParams(
    val showAppBar: Boolean,
    val itemOrToolId: Int,
    val itemMpbid: Mpbid,
    val itemLabel: String,
    val itemDescription: String,
    val itemProductId: ProductId,
    val myItem: Boolean,
) : Parcelable {
    // The params under the names that the location history's view model reads them by.
    val c: Boolean get() = myItem
    val d: Int get() = itemOrToolId
    val e: Mpbid get() = itemMpbid
    val x: String get() = itemLabel
    val y: String get() = itemDescription
}
