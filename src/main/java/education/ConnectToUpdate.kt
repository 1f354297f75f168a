package education

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import app.table.TableScope
import app.ui.rows.TableValueRow

/**
 * The tool update's screen: the tool's rows, the screen's own [content], and, while the link failed, a retry
 * ([RetryAction]) and a close.
 */
@Composable
fun ConnectToUpdate(fragment: DialogFragment, viewModel: Navigator, content: @Composable () -> Unit) {
    val navState = viewModel.navState.collectAsState()
    content()
    Scaffold { padding ->
        ScaffoldContent(
            leftContent = { modifier -> navState.value.screen.error?.let { Text(it, modifier) } },
            rightContent = { _: ColumnScope ->
                if (navState.value.screen.error != null) {
                    TextButton(onClick = RetryAction(viewModel)) { Text(stringResource(R.string.retry)) }
                }
                TextButton(onClick = { fragment.dismiss() }) { Text(stringResource(R.string.close)) }
            },
            navState = navState,
        )(padding)
    }
}

/** The tool's rows: its name, model, serial number and firmware version, each that is known. */
@Composable
fun TableScope.DeviceInfoRows(title: String?, model: String?, serialNumber: String?, firmwareVersion: String?) {
    title?.let { TableValueRow("", it) }
    model?.let { TableValueRow(stringResource(R.string.model_number), it) }
    serialNumber?.let { TableValueRow(stringResource(R.string.serial_number), it) }
    firmwareVersion?.let { TableValueRow(stringResource(R.string.firmware_version_label), it) }
}
