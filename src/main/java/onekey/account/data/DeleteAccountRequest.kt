package onekey.account.data

/** The body of the request that deletes the signed-in user's account. */
data class DeleteAccountRequest(
    val accountId: String
)
