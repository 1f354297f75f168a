package collections

/** Sizes of iterables. */
object Iterables {
    /** The size of [iterable] where it is a collection, else [default]. */
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = (iterable as? Collection<*>)?.size ?: default
}
