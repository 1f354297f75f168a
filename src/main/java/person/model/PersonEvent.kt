package person.model

/**
 * Sealed, so a when over PersonEvent needs no else branch.
 */
sealed class PersonEvent : Event {
    data class PersonAddedEvent(
        val personName: String,
        val personId: Long,
        val invited: Boolean
    ) : PersonEvent()

    object PersonRemovedEvent : PersonEvent()

    data class PersonInviteFromBannerEvent(val personId: Long) : PersonEvent()

    object PersonImportedEvent : PersonEvent()

    object PersonSelectedEvent : PersonEvent()

    object PersonDismissedEvent : PersonEvent()

    companion object {
        /** What the invite screen leaves for the person detail once it has invited: its invitation-sent banner. */
        val Invited get() = personnel.PersonExtra.InvitationSent
    }
}
