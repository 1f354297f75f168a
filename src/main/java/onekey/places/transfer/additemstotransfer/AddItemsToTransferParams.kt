package onekey.places.transfer.additemstotransfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The add-items screen's arguments, which its factory stores under "addItemsToTransferParams"; no file gives them a field. */
@Parcelize
class AddItemsToTransferParams : Parcelable
