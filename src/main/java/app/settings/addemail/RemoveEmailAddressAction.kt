/*
 * Removes the email address at a given position, persists the remaining list and refreshes the
 * save state.
 */
package app.settings.addemail

import effects.LoadState
import com.ralvalia.onekey.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import onekey.data.NotificationSettingsRequest

class RemoveEmailAddressAction(private val viewModel: AddEmailAddressViewModel, private val index: Int) : (() -> Unit) {
    override fun invoke() {
        // The message text is looked up once and shown as a load effect before the list changes.
        val saving = viewModel.resourceProvider.getString(R.string.LocRemoveEmailAddress)

        viewModel.sendViewEffect(LoadState.TextMessage(saving))

        // A copy is edited and reassigned, so observers see a new list. An index outside the list
        // throws here, before anything is saved.
        viewModel.emailAddresses.value = viewModel.emailAddresses.value.toMutableList().apply {
            this.removeAt(index)
        }

        // The save runs in a launched coroutine under the sending mutex, so overlapping saves run
        // one at a time.
        viewModel.notificationSettings.run { launch { sending.withLock {
            // The remaining addresses are stored as one comma-joined string, so three addresses
            // minus index 1 leaves two entries separated by a comma.
            viewModel.notificationSettings.setEmailAddresses(viewModel.emailAddresses.value.joinToString(","))
            val settings = viewModel.notificationSettings
            settings.updateNotificationSettingsAsync(
                NotificationSettingsRequest(
                    settings.getEmailNotificationsEnabled(),
                    settings.getPushNotificationsEnabled(),
                    settings.getEmailAddresses(),
                    settings.getTextNotificationsEnabled()
                )
            ).await()
        } } }

        // This and the final effect run right after launch, without waiting for the save to
        // finish.
        viewModel.viewState.isSaveEnabled = viewModel.emailAddresses.value.isNotEmpty()

        viewModel.sendViewEffect(LoadState.ProgressMessageType)
    }
}
