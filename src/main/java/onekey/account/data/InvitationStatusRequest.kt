package onekey.account.data

/** The body of the request that accepts the invitation with this id. */
data class InvitationStatusRequest(
    val id: String
)
