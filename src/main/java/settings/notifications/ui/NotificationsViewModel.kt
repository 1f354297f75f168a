package settings.notifications.ui

import app.core.Result
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import mvi.MviViewModel
import notifications2.NotificationSettingsImpl
import notifications2.RefreshNotificationSettingsAction
import onekey.data.NotificationSettingsRequest
import onekey.settings.notifications.NotificationsNavigation
import scopes.ViewModelCoroutineScope

data class NotificationsState(
    val emailNotificationsEnabled: Boolean = false,
    val appNotificationsEnabled: Boolean = false,
    val geofenceSummaryEmail: Boolean = false,
    val additionalEmails: String? = null,
    val trades: String? = null,
    val failed: Boolean = false,
)

/**
 * The signed-in user's notification settings: read from the backend when the screen opens; each
 * change is sent to the backend and kept on this device once the backend has taken it.
 */
class NotificationsViewModel(
    coroutineScope: ViewModelCoroutineScope,
    private val settings: NotificationSettingsImpl,
    val navigation: NotificationsNavigation,
) : MviViewModel<NotificationsState>(coroutineScope, NotificationsState()) {

    /**
     * The read when the screen opens, under the settings' lock taken at once: a change (here, or an address added or
     * removed) waits for it, so that the read doesn't overwrite the change and the change goes over what the backend
     * keeps. The read and the changes go on in the settings' own scope, so that leaving the screen drops none.
     */
    private val refresh = settings.launch(start = CoroutineStart.UNDISPATCHED) { settings.sending.withLock {
        RefreshNotificationSettingsAction(settings)()
        setState { stored() }
    } }

    fun stateWithTrades(trades: String): NotificationsState = state.value.copy(trades = trades)

    fun updateState(state: NotificationsState) = setState { state }

    /** The screen is shown (again): the add-e-mail screen that it opens changes the addresses kept on this device. */
    fun onShown() = setState { copy(additionalEmails = settings.getEmailAddresses()) }

    fun setEmailNotifications(enabled: Boolean) = send { copy(emailNotificationsEnabled = enabled) }

    fun setAppNotifications(enabled: Boolean) = send { copy(appNotificationsEnabled = enabled) }

    fun setGeofenceSummaryEmail(enabled: Boolean) = send { copy(geofenceSummaryEmailEnabled = enabled) }

    private fun request() = NotificationSettingsRequest(
        settings.emailNotificationsEnabled, settings.appNotificationsEnabled, settings.getEmailAddresses(), settings.geofenceSummaryEmail
    )

    private fun send(change: NotificationSettingsRequest.() -> NotificationSettingsRequest) {
        settings.launch { settings.sending.withLock {
            refresh.join()
            val request = request().change()
            if (settings.updateNotificationSettingsAsync(request).await() is Result.Success) {
                settings.emailNotificationsEnabled = request.emailNotificationsEnabled == true
                settings.appNotificationsEnabled = request.appNotificationsEnabled == true
                settings.geofenceSummaryEmail = request.geofenceSummaryEmailEnabled == true
                setState { stored().copy(failed = false) }
            } else {
                setState { copy(failed = true) }
            }
        } }
    }

    private fun NotificationsState.stored() = copy(
        emailNotificationsEnabled = settings.emailNotificationsEnabled,
        appNotificationsEnabled = settings.appNotificationsEnabled,
        geofenceSummaryEmail = settings.geofenceSummaryEmail,
        additionalEmails = settings.getEmailAddresses(),
    )
}
