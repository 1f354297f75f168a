package onekey.data

/** The body of the request that changes the signed-in user's password. */
data class UpdatePasswordRequest(
    val currentPassword: String,
    val newPassword: String,
)
