package accounts

/** An invitation that the user accepts by its id. */
data class InvitationInfo(
    val id: String
)
