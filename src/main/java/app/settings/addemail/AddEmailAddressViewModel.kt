package app.settings.addemail

import androidx.lifecycle.ViewModelProvider
import app.core.Result
import app.coroutines.DefaultCoroutineScope
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock
import notifications2.NotificationSettings
import onekey.data.NotificationSettingsRequest

/**
 * The extra e-mail addresses of the notification settings: adding one, and removing one with
 * [RemoveEmailAddressAction]; each change goes to the backend and is kept on this device.
 */
class AddEmailAddressViewModel(
    coroutineScope: DefaultCoroutineScope,
    val notificationSettings: NotificationSettings,
    val navigation: Navigator,
    val resourceProvider: ResourceProvider,
) : BaseViewModel<AddEmailAddressView>(coroutineScope) {

    fun interface Factory {
        fun create(): ViewModelProvider.Factory
    }

    /** The addresses as this device keeps them, in order. */
    val emailAddresses = MutableStateFlow(notificationSettings.getEmailAddresses().orEmpty().split(",").filter { it.isNotBlank() })

    inner class ViewState : AddEmailAddressView {
        override var isSaveEnabled: Boolean by ObservableViewState(emailAddresses.value.isNotEmpty())
    }

    override val viewState = ViewState()

    /**
     * Sends the addresses with [address] added, kept on this device as they go (as [RemoveEmailAddressAction] keeps them):
     * the request goes on in the settings' own scope when the screen is left before the answer. False if the backend
     * refused them, and the addresses kept are those before.
     */
    suspend fun add(address: String): Boolean {
        var addresses = emailAddresses.value + address
        val settings = notificationSettings
        if (!settings.async { settings.sending.withLock {
        // Over the addresses kept once the changes before and the notification settings' first read are answered.
        emailAddresses.value = settings.getEmailAddresses().orEmpty().split(",").filter { it.isNotBlank() }
        addresses = emailAddresses.value + address
        val request = NotificationSettingsRequest(
            settings.getEmailNotificationsEnabled(), settings.getPushNotificationsEnabled(), addresses.joinToString(","), settings.getTextNotificationsEnabled()
        )
        settings.setEmailAddresses(addresses.joinToString(","))
        if (settings.updateNotificationSettingsAsync(request).await() !is Result.Success) {
            settings.setEmailAddresses(emailAddresses.value.joinToString(","))
            return@withLock false
        }
        true
        } }.await()) return false
        emailAddresses.value = addresses
        viewState.isSaveEnabled = true
        return true
    }
}
