package query

/**
 * A filter over the app's database, written out as SQL: a list query, a count query, or both.
 */
abstract class FilterBase {
    open fun buildQuery(): String = throw UnsupportedOperationException("${javaClass.simpleName} has no list query")

    open fun buildCountQuery(): String = throw UnsupportedOperationException("${javaClass.simpleName} has no count query")
}
