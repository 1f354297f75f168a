/*
 * Holds one person's stored record, covering name, contact, division, role, invitation and
 * app-usage fields. It implements both PersonSummaryBase and PersonInfo, so its id, names, invite
 * status and active and account flags serve callers of either interface.
 */
package person.model

import java.util.Date

data class PersonEntity(
    override val id: Long,
    override val name: String,
    override val firstName: String?,
    override val lastName: String?,
    val email: String?,
    val phone: String?,
    val divisionId: Long?,
    val imageUrl: String?,
    val createdOn: Date?,
    val employeeId: String?,
    val invitationExpires: Date?,
    val inviteStatusChanged: Date?,
    override val inviteStatus: Int?,
    val roleId: Long?,
    val lastUsedApp: Date?,
    val locationServicesEnabled: Boolean?,
    override val isActive: Boolean,
    override val hasAccountUserId: Boolean,
    val originalRoleId: Long?,
    val isCurrentAccount: Boolean?,
) : PersonSummaryBase, PersonInfo
