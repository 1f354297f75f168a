/*
 * Three required values, with personId sent under the wire key "userPersonId".
 */
package onekey.people.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonInviteRequest(
    @Json(name = "userPersonId") val personId: Long,
    @Json(name = "roleId") val roleId: Long,
    @Json(name = "revokeInvite") val revokeInvite: Boolean
)
