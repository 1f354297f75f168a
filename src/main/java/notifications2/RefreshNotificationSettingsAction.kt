/*
 * Fetches notification settings through the repository and, on success, copies them into
 * NotificationSettingsImpl. The fetch result is returned unchanged either way, so callers see
 * failures as they came.
 */
package notifications2

import onekey.data.UserSettingsResponse
import app.core.Result

class RefreshNotificationSettingsAction(
    val settings: NotificationSettingsImpl,
) {
    suspend operator fun invoke(): Result<UserSettingsResponse> {
        val res = settings.repository.getNotificationSettings()
        if (res is Result.Success) {
            val data = res.data
            // A flag missing from the response is stored as false, overwriting whatever value was
            // held before.
            settings.emailNotificationsEnabled = data.emailNotificationsEnabled ?: false
            settings.appNotificationsEnabled = data.appNotificationsEnabled ?: false
            // Additional emails are passed to updateAdditionalEmails exactly as received, with no
            // default applied here.
            settings.updateAdditionalEmails(data.additionalEmails)
            settings.geofenceSummaryEmail = data.geofenceSummaryEmail ?: false
        }
        return res
    }
}
