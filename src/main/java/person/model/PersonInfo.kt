/*
 * Declares the account, invite-status and active flags that PersonEntity and PersonListSummary
 * share.
 */
package person.model

interface PersonInfo {
    val hasAccountUserId: Boolean
    val inviteStatus: Int?
    val isActive: Boolean
}
