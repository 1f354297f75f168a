/*
 * Carries notification preferences as a Moshi JSON body; only the geofence summary flag has a
 * default, false, used when its key is omitted.
 */
package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettingsRequest(
    @Json(name = "email")
    val emailNotificationsEnabled: Boolean?,
    @Json(name = "app")
    val appNotificationsEnabled: Boolean?,
    @Json(name = "additionalEmails")
    val additionalEmails: String?,
    @Json(name = "geofenceSummaryEmail")
    val geofenceSummaryEmailEnabled: Boolean? = false,
)
