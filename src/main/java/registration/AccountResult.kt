package registration

/**
 * How a registration ended; a failure keeps the sign-in service's description.
 */
sealed class AccountResult {
    object Success : AccountResult()

    data class Failure(val message: String) : AccountResult()
}
