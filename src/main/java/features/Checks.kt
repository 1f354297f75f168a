package features

/** Java's null checks, under the name that the generated factories call. */
object Checks {
    fun <T : Any> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    /** [requireNonNull], under the name that the uploads' generated factory calls. */
    fun <T : Any> checkNotNull(value: T?, message: String): T = requireNonNull(value, message)
}
