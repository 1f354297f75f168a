package onekey.data

/** The signed-in user's profile, as the account profile screen shows it. */
data class UserProfileResponse(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val title: String?,
)
