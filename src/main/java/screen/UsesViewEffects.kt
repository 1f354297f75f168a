package screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.nav.core.ContextHost
import effects.ViewEffectSource

/**
 * A screen under a top bar titled [screenName], with its [actions] at the bar's end, that runs the view effects of
 * [viewEffectSource] on [hasContext] ([alertdialog.UsesViewEffects]).
 */
@Composable
fun <H : ViewEffectSource> UsesViewEffects(
    hasContext: ContextHost,
    viewEffectSource: H,
    screenName: String,
    onClose: (() -> Unit)?,
    modifier: Modifier = Modifier,
    containerColor: Color,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) = alertdialog.UsesViewEffects(
    hasContext, viewEffectSource, screenName, onClose, modifier, containerColor, rightSideIcon = actions, content = content,
)
