package onekey.places.transfer.transferkititems

import android.os.Parcelable
import app.transfer.ResultMap
import app.transfer.kit.ButtonVisibility
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import onekey.base.ui.navigation.results.ResultKey

/** A kit's items in a transfer: the kit, the list that its button adds them to (none when hidden), and where its items go back. */
@Parcelize
data class TransferKitItemsParams(
    val kitId: Long,
    val buttonVisibility: ButtonVisibility = ButtonVisibility.HIDE_BUTTON,
    val resultKey: @RawValue ResultKey<ResultMap>? = null,
) : Parcelable
