package strings

/** Strings one after the other. */
object StringConcat {
    fun concat(vararg parts: String): String = parts.joinToString("")
}
