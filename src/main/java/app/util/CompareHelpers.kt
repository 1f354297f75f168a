package app.util

/**
 * Stands for the first commit's app.util.Helpers (pending/app/util/Helpers.kt), which can't compile here, with
 * the member that role selection's comparators call: that file holds it as compareValues.
 */
object Helpers {
    /** Nulls first; two nulls are equal. */
    @JvmStatic fun <T : Comparable<T>> compareNullable(first: T?, second: T?): Int = compareValues(first, second)
}
