/*
 * Reads and writes the notification settings as preference-backed properties, each under its own
 * key and false by default. Updates go to the notification settings API in an async job of this
 * scope.
 */
package notifications2

import app.api.NotificationSettingsApi
import app.core.Result
import app.preferences.PreferenceStore
import app.preferences.PreferenceStoreBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import onekey.data.NotificationSettingsRequest

/**
 * Keeps the notification settings in the app's preferences; RefreshNotificationSettingsAction
 * writes them from the server.
 */
class NotificationSettingsImpl(
    settingsSource: PreferenceStore,
    val repository: NotificationSettingsApi,
    coroutineScope: CoroutineScope,
) : PreferenceStoreBase(settingsSource, coroutineScope), NotificationSettings {

    /**
     * The getter is named isEmailNotificationsEnabled for Java callers.
     */
    @get:JvmName("isEmailNotificationsEnabled")
    var emailNotificationsEnabled: Boolean by booleanPreference("notifications_email_enabled", false)
    var appNotificationsEnabled: Boolean by booleanPreference("notifications_app_enabled", false)
    var geofenceSummaryEmail: Boolean by booleanPreference("notifications_geofence_summary_email", false)

    fun updateAdditionalEmails(additionalEmails: String?) = preferenceStore.putValue(additionalEmails, ADDITIONAL_EMAILS)

    override fun getPushNotificationsEnabled(): Boolean = appNotificationsEnabled

    override fun getEmailNotificationsEnabled(): Boolean = emailNotificationsEnabled

    /**
     * Text notifications read the geofence summary email preference.
     */
    override fun getTextNotificationsEnabled(): Boolean = geofenceSummaryEmail

    override fun getEmailAddresses(): String? = preferenceStore.getValue(String::class.java, ADDITIONAL_EMAILS) as String?

    override fun setEmailAddresses(emailAddresses: String) = updateAdditionalEmails(emailAddresses)

    /**
     * The mutex is only created here; callers take the lock around a change.
     */
    override val sending = Mutex()

    /**
     * The API result comes back unchanged, and no preference is written here.
     */
    override fun updateNotificationSettingsAsync(request: NotificationSettingsRequest): Deferred<Result<Unit>> =
        async { repository.updateNotificationSettings(request) }

    companion object {
        /**
         * The additional addresses are kept as one string under this key.
         */
        const val ADDITIONAL_EMAILS = "notifications_additional_emails"
    }
}
