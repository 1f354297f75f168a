package alertdialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.nav.core.ContextHost
import effects.ViewEffectSource

/**
 * [UsesViewEffects] in the form that the connection's log calls it: its screen ([dialog]), view model ([reducer]),
 * [title] and back, with [topBar]'s actions at the bar's end and [body] below.
 */
@Composable
fun <H> UsesViewEffects(
    dialog: ContextHost,
    reducer: H,
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    topBar: @Composable RowScope.() -> Unit,
    body: @Composable (PaddingValues) -> Unit,
) where H : ViewEffectSource = UsesViewEffects(
    hasContext = dialog,
    viewEffectSource = reducer,
    screenName = title,
    onClose = onBack,
    modifier = modifier,
    rightSideIcon = topBar,
    content = body,
)
