package collections

/** List helpers of the hand-bound lists. */
object CollectionsUtils {
    /** The elements of [items] as a list, in order. */
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
