/*
 * Shows the alert list as a table under a top bar whose title comes from a string resource. Back
 * and support clicks go through handler classes that read this screen's view model.
 */
package evnorel.alerts

import alertdialog.ScreenWithTopBar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import app.dialogs.BaseScreen

class AlertsScreen(
    private val viewModelFactory: AlertsViewModel.Factory
)  : BaseScreen() {

    /**
     * The fragment delegate creates the view model lazily on first access, using the injected
     * factory. It is public so the handler classes can reach it.
     */
    val viewModel by viewModels<AlertsViewModel>(
        factoryProducer = { viewModelFactory.create() }
    )

    override val ui: @Composable () -> Unit = {
        ScreenWithTopBar(
            this,
            viewModel,
            stringResource(R.string.connected_tool),
            OnBackAction(this),
            Modifier.fillMaxSize(),
        ) { padding ->
            ToolAlertList(
                paddingValues = padding,
                evnoRelInfoAlertList = viewModel.state.collectAsState().value.evnoRelInfoAlertList,
                onSupportClicked = OnAlertAction(this)
            )
        }
    }
}
