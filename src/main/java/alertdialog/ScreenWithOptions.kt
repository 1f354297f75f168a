package alertdialog

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import app.nav.core.ContextHost
import effects.ViewEffectSource

/**
 * A screen under a top bar titled [topTitle], whose close button runs [firstOptionClicked];
 * [fragment] runs the navigation effects of [viewModel].
 */
@Composable
fun ScreenWithOptions(
    fragment: ContextHost,
    viewModel: ViewEffectSource,
    topTitle: String,
    firstOptionClicked: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) = UsesViewEffects(fragment, viewModel, topTitle, firstOptionClicked, content = content)
