/*
 * Holds one person record that Moshi reads from and writes to JSON, with each property bound to a
 * wire key by @Json, so that id comes from "personId" and name from "personName". Only id, name,
 * isActive and hasAccountUserId are non-null; every other value may be null. Because of
 * @JsonClass(generateAdapter = true), Moshi converts it with PersonImplJsonAdapter.
 */
package onekey.people.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import person.model.PersonInfo
import person.model.PersonSummaryBase

@JsonClass(generateAdapter = true)
data class PersonImpl(
    @Json(name = "personId") override val id: Long,
    @Json(name = "personName") override val name: String,
    @Json(name = "firstName") override val firstName: String?,
    @Json(name = "lastName") override val lastName: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "divisionId") val divisionId: Long?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "createdOn") val createdOn: Date?,
    @Json(name = "employeeId") val employeeId: String?,
    @Json(name = "invitationExpires") val invitationExpires: Date?,
    @Json(name = "inviteStatusChanged") val inviteStatusChanged: Date?,
    @Json(name = "inviteStatus") override val inviteStatus: Int?,
    @Json(name = "roleId") val roleId: Long?,
    @Json(name = "lastUsedApp") val lastUsedApp: Date?,
    @Json(name = "locationServicesEnabled") val locationServicesEnabled: Boolean?,
    @Json(name = "isActive") override val isActive: Boolean,
    @Json(name = "hasAccountUserId") override val hasAccountUserId: Boolean,
    @Json(name = "originalRoleId") val originalRoleId: Long?,
    @Json(name = "isCurrentAccount") val isCurrentAccount: Boolean?
) : PersonSummaryBase, PersonInfo {

    /**
     * Returns the same value as the hasAccountUserId property, for a supertype that declares it as
     * a function rather than a property.
     */
    override fun hasAccountUserId(): Boolean = hasAccountUserId

    /** The id, under the name that the people screens read. */
    val personId: Long get() = id
}
