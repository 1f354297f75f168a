/*
 * Holds one row of the person list. It combines the person's own fields with division and role
 * names and with counts of items, places and those needing attention. It implements PersonInfo,
 * and phone and email default to null.
 */
package person.model

import java.util.Date

data class PersonListSummary(
    val id: Long,
    val name: String,
    val firstName: String?,
    val lastName: String?,
    val divisionId: Long?,
    val imageUrl: String?,
    val divisionName: String?,
    val itemCount: Int,
    val placeCount: Int,
    val needsAttentionCount: Int,
    val createdOn: Date?,
    val invitationExpires: Date?,
    val inviteStatusChanged: Date?,
    override val inviteStatus: Int?,
    val roleId: Long?,
    val lastUsedApp: Date?,
    val locationServicesEnabled: Boolean?,
    override val isActive: Boolean,
    override val hasAccountUserId: Boolean,
    val roleName: String?,
    val originalRoleId: Long?,
    val isCurrentAccount: Boolean?,
    val phone: String? = null,
    val email: String? = null,
) : PersonInfo {
    /**
     * Declared outside the constructor and mutable, so equals, hashCode, copy and toString ignore
     * it.
     */
    var cachedTag: String? = null
}
