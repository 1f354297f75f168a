/*
 * Shows the delete-account dialog in Compose: a message, an error line after a failed attempt, and
 * a confirm button that asks DeleteAccountViewModel to delete the account. The screen reads the
 * view model's state flow and redraws when it changes, while the view model makes the request and
 * does the navigation. The factory object hands out a new dialog on each call.
 */
package app.deleteaccount.ui

import alertdialog.ScreenWithContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialogs.ComposeDialogFragment
import app.search.ActionButton
import app.ui.components.ColorPalette
import com.ralvalia.mymilwaukee.R
import javax.inject.Provider

/** Asks to delete the signed-in user's account, which the opt-out screen opens. */
class DeleteAccountFragment : ComposeDialogFragment() {
    /**
     * viewModel() takes the view model from the owner's ViewModelStore, so it outlives
     * recompositions; collecting the state as Compose state makes a change of failed redraw the
     * screen.
     */
    override val ui: @Composable () -> Unit = {
        val viewModel: DeleteAccountViewModel = viewModel()
        val state by viewModel.state.collectAsState()
        ScreenWithContent(this, viewModel) {
            Surface(modifier = Modifier.fillMaxSize(), color = ColorPalette.paletteColor12) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(32.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(stringResource(R.string.delete_account_message), style = MaterialTheme.typography.body1)
                    // The view model only ever sets failed to true, so once a delete has failed
                    // this message stays, even while a retry runs.
                    if (state.failed) {
                        Text(stringResource(R.string.delete_account_failed), color = MaterialTheme.colors.error)
                    }
                    // Each tap calls delete, which launches a request of its own; the test tag
                    // lets UI tests find the button.
                    ActionButton(
                        text = stringResource(R.string.delete_account_confirm),
                        color = ColorPalette.paletteColor6,
                        onClick = { viewModel.delete() },
                        testTag = "confirm_delete_button"
                    )
                }
            }
        }
    }
}

/** Makes a new delete-account screen on each call. */
object DeleteAccountFragmentFactory : Provider<DeleteAccountFragment> {
    /**
     * A new instance on each call, so no two screens share a dialog.
     */
    override fun get() = DeleteAccountFragment()
}
