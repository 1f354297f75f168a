package strings

/** A feature's code: its type's code followed by its value's code. */
object PairFormatter {
    fun format(typeCode: String, valueCode: String): String = typeCode + valueCode
}
