package personnel

/** What a person's screens leave for the person detail when they close. */
sealed class PersonExtra {
    object PersonUpdated : PersonExtra()
    object InvitationSent : PersonExtra()
    object RoleChanged : PersonExtra()
    data class InvitePerson(val personId: Long) : PersonExtra()
}
