package ui.changeemail

/** What the user does on the change-email screen. */
sealed interface ChangeEmailViewEvent {
    /** The Change button: the new address and the password go back to the screen that asked. */
    object ClickChangeEmail : ChangeEmailViewEvent
}
