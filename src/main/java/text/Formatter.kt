package text

/** String building for messages. */
object Formatter {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
