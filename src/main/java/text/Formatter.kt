package text

/** String building for messages. */
object Formatter {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    /** [concat] under the name that the value lists call it by. */
    @JvmStatic
    fun join(vararg parts: Any?): String = concat(*parts)
}
