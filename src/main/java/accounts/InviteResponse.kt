package accounts

/** The signed-in user's answer to their invitation to an account. */
enum class InviteResponse {
    ACCEPT,
    DECLINE,
}
