package com.ralvalia.mymilwaukee.people.detail

/** Left for the person detail when a person's account access was turned off or on again. */
sealed class PersonActivationEvent {
    object PersonDeactivated : PersonActivationEvent()
    object PersonReactivated : PersonActivationEvent()
}

/** The choices of R.array.manage_invite_options, in its order. */
enum class ManageInviteType {
    Resend,
    Remove;

    companion object {
        operator fun invoke(index: Int) = entries[index]
    }
}
