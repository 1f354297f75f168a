package Bj

/**
 * Dagger's null check of a provided value, under the name that the generated factories call.
 */
object a_2 {
    @JvmStatic
    fun <T : Any> c(value: T?, errorMessage: String): T = value ?: throw NullPointerException(errorMessage)
}
