package J4

/** Kotlin's listOf(element), under the name that ItemClickHandler calls. */
object Z2_2 {
    fun <T> x(element: T): List<T> = listOf(element)
}
