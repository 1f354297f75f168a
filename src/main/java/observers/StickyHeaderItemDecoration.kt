package observers

/** The sticky list header's side of a list: which header heads the rows at a position. */
object StickyHeaderItemDecoration {
    interface StickyHeaderProvider {
        /** The header of the nearest row at or before [position] that has one. */
        fun getHeaderTextForCurrentPosition(position: Int): String?
    }
}
