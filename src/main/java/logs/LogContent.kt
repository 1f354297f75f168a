/*
 * Renders the Bluetooth log view model's state as one scrolling list: a first item with the
 * data-log file's state and a divider, then one block per logged entry, recomposed whenever the
 * state emits.
 */
package logs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import onekey.openlink.debug.BluetoothLogViewModel

/** The log screen's body: the data-log file's state, then each logged interaction, its request and its answer. */
@Composable
fun LogContent(viewModel: BluetoothLogViewModel, paddingValues: PaddingValues) {
    val state by viewModel.state.collectAsState()
    LazyColumn(Modifier.fillMaxSize().padding(paddingValues)) {
        item {
            // Each of the four file states picks its own string; the when has no else branch, so a
            // new state needs its own branch here.
            val fileText = when (state.fileState) {
                LogFileState.NoneForTool -> R.string.log_file_none
                LogFileState.NoFileCreated -> R.string.log_file_not_created
                LogFileState.CreatingFile -> R.string.log_file_creating
                LogFileState.FileExists -> R.string.log_file_exists
            }
            Text(stringResource(fileText), Modifier.padding(16.dp))
            Divider()
        }
        items(state.entries.toList()) { entry ->
            Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                // A null status prints as nothing, leaving a double space between the command type
                // and the response time.
                Text("${entry.type} ${entry.commandType} ${entry.status.orEmpty()} ${entry.responseTime} ms")
                // Request lines start with ">" and answer lines with "<"; either line is left out
                // when its hex is null.
                entry.hexRequest?.let { Text("> $it") }
                entry.hexResponse?.let { Text("< $it") }
            }
            Divider()
        }
    }
}
