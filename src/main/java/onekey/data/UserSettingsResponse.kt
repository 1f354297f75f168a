package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's notification settings as the API reports them; a flag that is missing stays null.
 */
@JsonClass(generateAdapter = true)
data class UserSettingsResponse(
    @Json(name = "email")
    val emailNotificationsEnabled: Boolean?,
    @Json(name = "app")
    val appNotificationsEnabled: Boolean?,
    @Json(name = "additionalEmails")
    val additionalEmails: String?,
    @Json(name = "geofenceSummaryEmail")
    val geofenceSummaryEmail: Boolean?,
)
