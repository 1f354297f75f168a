package N9

/** Kotlin's collection functions, under the names their callers give them. */
object w_2 {
    /** The elements that aren't null, in their order. */
    @JvmStatic
    fun <T : Any> m0(items: Iterable<T?>): List<T> = items.filterNotNull()

    /** The first element, or null when there is none. */
    @JvmStatic
    fun <T> q0(list: List<T>): T? = list.firstOrNull()

    /** The only element; throws unless there is exactly one. */
    @JvmStatic
    fun <T> H0(list: List<T>): T = list.single()

    /** The elements in their order, as a list of their own. */
    @JvmStatic
    fun <T> L0(items: Iterable<T>): List<T> = items.toList()
}
