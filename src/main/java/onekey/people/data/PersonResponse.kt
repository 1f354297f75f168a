/*
 * Holds one person as read from JSON, mapping personId, personName and isMe onto the properties
 * id, name and isCurrentAccount. Every property is nullable but has no default, so each must be
 * passed to the constructor, as the adapter does with null for missing keys.
 */
package onekey.people.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The four Date properties need a Date adapter on the Moshi instance, since Moshi provides none
 * for java.util.Date.
 */
@JsonClass(generateAdapter = true)
data class PersonResponse(
    @Json(name = "personId")
    val id: Long?,
    @Json(name = "personName")
    val name: String?,
    @Json(name = "isDeleted")
    val isDeleted: Boolean?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "divisionId")
    val divisionId: Long?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "createdOn")
    val createdOn: Date?,
    @Json(name = "employeeId")
    val employeeId: String?,
    @Json(name = "invitationExpires")
    val invitationExpires: Date?,
    @Json(name = "inviteStatusChanged")
    val inviteStatusChanged: Date?,
    @Json(name = "inviteStatus")
    val inviteStatus: Int?,
    @Json(name = "roleId")
    val roleId: Long?,
    @Json(name = "lastUsedApp")
    val lastUsedApp: Date?,
    @Json(name = "locationServicesEnabled")
    val locationServicesEnabled: Boolean?,
    @Json(name = "isActive")
    val isActive: Boolean?,
    @Json(name = "hasAccountUserId")
    val hasAccountUserId: Boolean?,
    @Json(name = "originalRoleId")
    val originalRoleId: Long?,
    @Json(name = "isMe")
    val isCurrentAccount: Boolean?
)
