package observers

import androidx.viewbinding.ViewBinding

/** A list adapter whose header rows stay over the list's top while their rows scroll ([StickyHeaderDecoration]). */
interface StickyHeaderAdapter<H : ViewBinding> {
    /** Whether the row at [itemPosition] is a header. */
    fun showStickyHeader(itemPosition: Int): Boolean

    /** Binds the header row at [headerPosition] into [headerBinding]; true when its content changed. */
    fun updateStickyHeader(headerBinding: H, headerPosition: Int): Boolean
}
