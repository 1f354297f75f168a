package notifications2

import app.core.Result
import kotlinx.coroutines.Deferred
import onekey.data.NotificationSettingsRequest

/**
 * The user's notification settings as this device keeps them, and their update on the server.
 */
interface NotificationSettings {
    fun getPushNotificationsEnabled(): Boolean
    fun getEmailNotificationsEnabled(): Boolean
    fun getTextNotificationsEnabled(): Boolean
    fun getEmailAddresses(): String?
    fun setEmailAddresses(emailAddresses: String)

    /** Sends the settings to the server; the result comes with the Deferred. */
    fun updateNotificationSettingsAsync(request: NotificationSettingsRequest): Deferred<Result<Unit>>
}
