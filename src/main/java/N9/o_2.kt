package N9

/** Kotlin's array functions, under the names their callers give them. */
object o_2 {
    /** The first element; throws when there is none. */
    @JvmStatic
    fun i0(values: IntArray): Int = values.first()
}
