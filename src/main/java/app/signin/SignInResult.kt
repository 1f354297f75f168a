package app.signin

/**
 * How a sign-in ended; an error's message is the sign-in service's, or null when it gave none.
 */
sealed class SignInResult {
    object Success : SignInResult()

    data class Error(val message: String?) : SignInResult()
}
