package onekey.kits.create

import android.os.Parcelable
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * What the create-kit screen opens with: the item it was opened from, if any, whether saving pops the
 * screen (else it finishes the activity), and the place that the new kit starts in.
 */
@Parcelize
data class CreateKitParams(
    val inventoryItemViewModelParams: @RawValue InventoryItemViewModelParams?,
    val popOnFinish: Boolean,
    val placeId: Int? = null,
) : Parcelable {
    /** As the add flow's CreateKitAction opens the screen: from no item; the kit ends the flow when saved. */
    constructor(title: String?, canCreateNew: Boolean) : this(null, popOnFinish = false)
}
