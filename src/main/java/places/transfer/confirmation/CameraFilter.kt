/*
 * Draws the transfer confirmation as one scrolling column that reads the view model's state flow
 * and redraws on each change. The close icon and Done both call onDoneClicked, which pops back.
 * E-mail passes the file path and uri to onEmailClicked, which reports success through the view
 * model's events rather than through this screen. A refused report comes back as state.error and
 * shows in red.
 */
package places.transfer.confirmation

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.ActionButton
import app.ui.components.ColorPalette

/** The transfer confirmation's screen. */
object CameraFilter {

    /**
     * The close icon and title, the transfer's items, where they went, and its E-mail report (the report written to
     * [downloadFile], sent as [uri]) and Done.
     */
    @Composable
    fun TransferConfirmationScreen(viewModel: MaterialScreenState, downloadFile: String, uri: Uri) {
        // Until loadTransfer finishes, the state holds only the title, with no items and a blank
        // date.
        val state by viewModel.state.collectAsState()
        Surface(modifier = Modifier.fillMaxSize(), color = ColorPalette.paletteColor12) {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = viewModel::onDoneClicked, content = TransferConfirmationComposables.closeIcon)
                    // ContentLambda is built from the current state and invoked in place, so it
                    // redraws with every new state.
                    ContentLambda(state)()
                }
                Text(stringResource(R.string.shared_completed_transfer), style = MaterialTheme.typography.h6)
                // The description takes the date and the item count: with three items the count is
                // 3, and before loading it is the blank date and 0.
                Text(stringResource(R.string.repair_confirm_archive_description, state.transferDate, state.items.size))
                state.items.forEach { Text(it) }
                // Each destination line shows only when its name is non-null, so a missing id or a
                // lookup that found nothing leaves the line out.
                state.placeName?.let { Text(stringResource(R.string.offline_manual_outdoor_copy, it)) }
                state.personName?.let { Text(stringResource(R.string.kit_radio_sites, it)) }
                state.divisionName?.let { Text(stringResource(R.string.maintenance_remove_references_description, it)) }
                // The error is set only when the report is refused, and each E-mail click clears
                // it before asking again.
                state.error?.let { Text(it, color = MaterialTheme.colors.error) }
                // The lambda passes this screen's file path and uri on every click, so each report
                // is written to the same file.
                ActionButton(stringResource(R.string.transfer_confirmation_email), ColorPalette.paletteColor6, { viewModel.onEmailClicked(downloadFile, uri) }, "email_button")
                ActionButton(stringResource(R.string.transfer_confirmation_done), ColorPalette.paletteColor6, viewModel::onDoneClicked, "done_button")
            }
        }
    }
}
