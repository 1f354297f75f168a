/*
 * Pairs a new email address with a password for an email change.
 */
package person.model

data class ChangeEmailEvent(
    val email: String,
    val password: String,
)
