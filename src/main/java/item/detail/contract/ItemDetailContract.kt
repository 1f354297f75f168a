package item.detail.contract

import androidx.fragment.app.Fragment

/** The item detail screen's contract: [Creator] makes the screen that the item detail's action pushes. */
interface ItemDetailContract {
    fun interface Creator {
        fun create(): Fragment
    }
}
