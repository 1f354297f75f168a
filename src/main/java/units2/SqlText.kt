package units2

/** Orders names as SQLite's default collation does: by their characters, case counted. */
object SqlText {
    fun compare(a: String, b: String): Int = a.compareTo(b)

    /** [compare], as a comparator. */
    fun comparator(): Comparator<String> = Comparator(::compare)
}
