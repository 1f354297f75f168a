/*
 * Carries the optional person fields a client sends, each defaulting to null so a request can set
 * only the fields it needs.
 */
package onekey.people.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The admin password property is read and written under the JSON name currentUserPassword.
 */
@JsonClass(generateAdapter = true)
data class PersonRequest(
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "imageUrl")
    val imageUrl: String? = null,
    @Json(name = "divisionId")
    val divisionId: Long? = null,
    @Json(name = "employeeId")
    val employeeId: String? = null,
    @Json(name = "currentUserPassword")
    val currentAdminPassword: String? = null,
    @Json(name = "roleId")
    val roleId: Long? = null
)
