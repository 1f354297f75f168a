package onekey.data

/** The body of the request that changes the signed-in user's e-mail address, confirmed by password. */
data class UpdateEmailRequest(
    val email: String,
    val password: String,
)
