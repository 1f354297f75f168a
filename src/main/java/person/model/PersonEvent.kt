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
}
