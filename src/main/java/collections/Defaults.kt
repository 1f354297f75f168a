package collections

/** The one empty list that the list helpers hand back when there are no elements. */
object Defaults {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()

    val EMPTY_LIST: List<Nothing> get() = EMPTY
}
