/*
 * A dialog that lists the extra notification e-mail addresses from the view model's flow, each
 * with a remove button, and has a field to add one. Adding runs the view model's suspend add in
 * the fragment's lifecycle scope. On success the back stack is popped; on failure a toast is shown
 * and the dialog stays open.
 */
package app.settings.addemail

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.dialogs.ComposeDialogFragment
import com.ralvalia.mymilwaukee.R
import kotlinx.coroutines.launch

/**
 * The notification settings' extra e-mail addresses: each with a way to remove it, and a field to
 * add one, after which the screen goes back to the notification settings.
 */
class AddEmailFragment(viewModelFactory: AddEmailAddressViewModel.Factory) : ComposeDialogFragment() {

    /**
     * Made lazily on first access, so the constructor's factory is only asked for a factory then;
     * empty creation extras are passed because create() takes no arguments.
     */
    private val viewModel: AddEmailAddressViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory.create() },
    )

    override val ui: @Composable () -> Unit = {
        var address by remember { mutableStateOf("") }
        val addresses by viewModel.emailAddresses.collectAsState()
        Surface {
            Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                // Rows follow the flow's order, so each remove action gets the index of its
                // address in the list as currently collected.
                addresses.forEachIndexed { index, email ->
                    Row {
                        Text(email)
                        TextButton(onClick = RemoveEmailAddressAction(viewModel, index)) { Text(stringResource(R.string.add_email_remove)) }
                    }
                }
                OutlinedTextField(value = address, onValueChange = { address = it }, label = { Text(stringResource(R.string.add_email_address)) }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
                TextButton(onClick = { if (address.isNotBlank()) add(address.trim()) }) { Text(stringResource(R.string.add_email_confirm)) }
            }
        }
    }

    private fun add(address: String) {
        lifecycleScope.launch {
            // Runs in the fragment's lifecycle scope, so the result is handled only while the
            // fragment is alive.
            if (viewModel.add(address)) parentFragmentManager.popBackStack()
            else Toast.makeText(requireContext(), R.string.notifications_save_failed, Toast.LENGTH_LONG).show()
        }
    }
}
