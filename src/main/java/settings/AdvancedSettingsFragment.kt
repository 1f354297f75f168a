/*
 * Shows the advanced settings screen: a top bar whose back action sends the view model's pop
 * effect, above a padded column with one recalibration timer section per timer.
 */
package settings

import advancedsettings.AdvancedSettingsViewModel
import alertdialog.ScreenWithTopBar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.dialogs.BaseScreen
import com.ralvalia.onekey.R
import recalibration.timer.recalibrationTimerSection

/** The connected tool's advanced settings: the recalibration timer of each of its timed settings. */
class AdvancedSettingsFragment(private val viewModelFactory: AdvancedSettingsViewModel.Factory) : BaseScreen() {

    /**
     * Created lazily on first access and kept for this fragment, with the factory from
     * viewModelFactory.create() used only when the view model is first made.
     */
    val viewModel by viewModels<AdvancedSettingsViewModel>(factoryProducer = { viewModelFactory.create() })

    override val ui: @Composable () -> Unit = {
        ScreenWithTopBar(
            this,
            viewModel,
            stringResource(R.string.advanced_settings_title),
            { viewModel.effect(viewModel.pop) },
            Modifier.fillMaxSize(),
        ) { padding ->
            Column(Modifier.padding(padding).padding(16.dp)) {
                // Sections follow the list's order. An empty list leaves only the top bar.
                viewModel.recalibrationTimers.forEach { recalibrationTimerSection(it) }
            }
        }
    }
}
