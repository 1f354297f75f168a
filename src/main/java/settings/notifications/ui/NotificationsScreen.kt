/*
 * Renders NotificationsViewModel's state as three switches, the extra addresses, an add-address
 * button and a save-failure notice. Each switch calls a view-model setter that sends the change to
 * the backend. On display, onShown rereads the stored addresses.
 */
package settings.notifications.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvalia.mymilwaukee.R

/** A switch for each kind of notification, the extra e-mail addresses, and a way to add one. */
@Composable
fun NotificationsScreen(viewModel: NotificationsViewModel) {
    val state by viewModel.state.collectAsState()
    // Keyed on the view model, so it runs when the screen enters composition or the view model
    // changes, not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.onShown() }
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SettingSwitch(stringResource(R.string.notifications_push), state.appNotificationsEnabled, viewModel::setAppNotifications)
        SettingSwitch(stringResource(R.string.notifications_email), state.emailNotificationsEnabled, viewModel::setEmailNotifications)
        SettingSwitch(stringResource(R.string.notifications_geofence_summary), state.geofenceSummaryEmail, viewModel::setGeofenceSummaryEmail)
        // Shows nothing when the addresses are null or blank.
        state.additionalEmails?.takeIf { it.isNotBlank() }?.let { Text(it) }
        TextButton(onClick = { viewModel.effect(viewModel.navigation.navigationEvents) }) {
            Text(stringResource(R.string.notifications_add_email))
        }
        // Set when the backend refuses a change, and cleared by the next accepted one.
        if (state.failed) {
            Text(stringResource(R.string.notifications_save_failed), color = MaterialTheme.colors.error)
        }
    }
}

@Composable
private fun SettingSwitch(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // The whole row is toggleable, so tapping the label flips the setting and passes !checked to
    // onChange.
    Row(
        modifier = Modifier.fillMaxWidth().toggleable(value = checked, onValueChange = onChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, modifier = Modifier.weight(1f))
        // A null onCheckedChange leaves the row's toggleable as the only click handler, so one tap
        // fires onChange once.
        Switch(checked = checked, onCheckedChange = null)
    }
}
