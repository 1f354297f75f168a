package onekey.kits.transfer.kit.items.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A kit's items in the transfer list: the kit and the list's whole selection (`TransferKitItemsListAction`). */
@Parcelize
data class TransferKitItemsListParams(val kitId: Long, val allSelectedItems: Set<Long>) : Parcelable
