package onekey.addflow.tick

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the item type screen does once an item is entered: attach to the item of [Attach.itemId], or add a new item. */
sealed class SuccessAction : Parcelable {
    @Parcelize
    data class Attach(val itemId: Int) : SuccessAction()

    @Parcelize
    data object NewItem : SuccessAction()
}
