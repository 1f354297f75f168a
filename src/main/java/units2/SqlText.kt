package units2

/** Orders names as the lists' queries do (`LOWER(...)`): case not counted. */
object SqlText {
    fun compare(a: String, b: String): Int = a.lowercase().compareTo(b.lowercase())

    /** [compare], as a comparator. */
    fun comparator(): Comparator<String> = Comparator(::compare)
}
