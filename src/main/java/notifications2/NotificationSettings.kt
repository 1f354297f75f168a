package notifications2

import app.core.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Mutex
import onekey.data.NotificationSettingsRequest

/**
 * The user's notification settings as this device keeps them, and their update on the server.
 */
interface NotificationSettings : CoroutineScope {
    fun getPushNotificationsEnabled(): Boolean
    fun getEmailNotificationsEnabled(): Boolean
    fun getTextNotificationsEnabled(): Boolean
    fun getEmailAddresses(): String?
    fun setEmailAddresses(emailAddresses: String)

    /** One change at a time (a switch, an address added or removed): a quick second change is sent once the first is answered, over what it kept. */
    val sending: Mutex

    /** Sends the settings to the server; the result comes with the Deferred. */
    fun updateNotificationSettingsAsync(request: NotificationSettingsRequest): Deferred<Result<Unit>>
}
