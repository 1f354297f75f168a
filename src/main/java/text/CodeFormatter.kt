package text

/** A feature's code: its type's code followed by its values' codes in order. */
object CodeFormatter {
    fun format(typeCode: String, vararg valueCodes: String): String = typeCode + valueCodes.joinToString("")
}
