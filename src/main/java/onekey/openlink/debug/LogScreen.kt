/*
 * Shows the Bluetooth debug log as a full-screen dialog whose Compose UI gets a
 * BluetoothLogViewModel from the injected factory and passes it to UsesViewEffects as the reducer.
 * Back emits the view model's pop effect, the top bar's refresh button rebuilds the state from the
 * logger's current entries, and the body renders LogContent with the scaffold padding.
 */
package onekey.openlink.debug

import alertdialog.UsesViewEffects
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import dialogs.BaseDialog
import app.ui.components.ColorPalette
import logs.LogContent
import logs.LogsReducer
import onekey.openlink.connection.InteractionLogger
import java.util.LinkedList

class LogScreen(
    val factory: BluetoothLogViewModel.DebugViewModelFactory
) : BaseDialog() {
    override val ui = @Composable {
        // remember keeps the same viewModels delegate across recompositions instead of creating a
        // new one on each pass.
        val viewModel by remember {
            viewModels<BluetoothLogViewModel> { factory.create() }
        }
        val title = stringResource(id = R.string.title_debug)
        // Refresh copies the logger's entries into a new LinkedList, so the new state holds a
        // snapshot taken at click time rather than the live collection.
        UsesViewEffects(
            dialog = this@LogScreen,
            reducer = viewModel,
            title = title,
            onBack = {
                viewModel.effect(viewModel.effects.pop)
            },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                IconButton(
                    onClick = {
                        val list = LinkedList<InteractionLogger.LogEntry>()
                        list.addAll(viewModel.logger.entries)
                        viewModel.setState(LogsReducer(list, null))
                    }) {
                    Icon(
                        imageVector = Icons.Filled.Refresh, contentDescription = getString(
                        R.string.title_reset
                    ), tint = ColorPalette.paletteColor5
                    )
                }
            },
            body = { paddingValues ->
                LogContent(viewModel, paddingValues)
            })
    }
}
