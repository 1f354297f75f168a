package app.settings.addemail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.core.Result
import app.dialogs.ComposeDialogFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import kotlinx.coroutines.launch

/**
 * Adds an e-mail address to the notification settings' extra addresses, at the backend and on this
 * device, then goes back to the notification settings.
 */
class AddEmailFragment : ComposeDialogFragment() {
    override val ui: @Composable () -> Unit = {
        var address by remember { mutableStateOf("") }
        Surface {
            Column(modifier = Modifier.padding(16.dp)) {
                OutlinedTextField(value = address, onValueChange = { address = it }, label = { Text(stringResource(R.string.add_email_address)) })
                TextButton(onClick = { add(address.trim()) }) { Text(stringResource(R.string.add_email_confirm)) }
            }
        }
    }

    private fun add(address: String) {
        val settings = CoreApplication.instance.appComponent.notificationSettings
        val emails = listOfNotNull(settings.getEmailAddresses()?.takeIf { it.isNotBlank() }, address).joinToString(",")
        lifecycleScope.launch {
            val request = onekey.data.NotificationSettingsRequest(settings.emailNotificationsEnabled, settings.appNotificationsEnabled, emails, settings.geofenceSummaryEmail)
            if (settings.updateNotificationSettingsAsync(request).await() is Result.Success) {
                settings.setEmailAddresses(emails)
                parentFragmentManager.popBackStack()
            }
        }
    }
}
