/*
 * Draws the transfer summary from the view model's summaryState and passes taps on the close icon
 * and on Submit back to the view model.
 */
package transfersummary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.Typography

/** The transfer's summary: where it goes, when, how many items, and its notes, under a bar whose icon closes it; Submit sends it. */
@Composable
fun TransferSummaryScreen(viewModel: TransferSummaryViewModel) {
    // Each new summary state recomposes the screen.
    val state by viewModel.summaryState.collectAsState()
    // The bar's title and its icon content both come from TransferSummaryComposables.
    Scaffold(
        topBar = {
            TopAppBar(
                title = TransferSummaryComposables.topBarContent,
                navigationIcon = { IconButton(onClick = viewModel::onClose, content = TransferSummaryComposables.navIconContent) },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            // A missing place name shows as an empty bold line.
            Text(state.placeName.orEmpty(), style = Typography.Body.Bold)
            // The status line appears only when statusName is set.
            state.statusName?.let { Text(it, style = Typography.Body.primary) }
            Text(state.date, style = Typography.Body.primary)
            // The item count fills the placeholder in the transfer_summary_items string.
            Text(stringResource(R.string.transfer_summary_items, state.itemCount), style = Typography.Body.primary)
            Text(state.notes, style = Typography.Headline.Caption)
            // The error line appears only while the state carries one.
            state.error?.let { Text(it, style = Typography.Body.primary) }
            // Submit is always enabled; what a tap does is up to the view model's onSubmit.
            Button(onClick = viewModel::onSubmit) { Text(stringResource(R.string.submit)) }
        }
    }
}
