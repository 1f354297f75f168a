package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import effects.ViewEffectSource

/** [alertdialog.ScreenWithOptions] under the purchase information's names: [navigationIcon] closes it, [mainContent] stands below its bar. */
@Composable
fun ScreenWithOptions(
    viewModel: ViewEffectSource,
    title: String,
    navigationIcon: () -> Unit,
    mainContent: @Composable () -> Unit,
) = alertdialog.ScreenWithOptions(viewModel, title, navigationIcon) { padding -> Box(Modifier.padding(padding)) { mainContent() } }
