package alertdialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.nav.core.ContextHost
import effects.ViewEffectSource

/** A screen under a top bar titled [screenName] whose close runs [onClose]: [UsesViewEffects] under this name. */
@Composable
fun <H> ScreenWithTopBar(
    hasContext: ContextHost,
    viewEffectSource: H,
    screenName: String,
    onClose: (() -> Unit)?,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit,
) where H : ViewEffectSource = UsesViewEffects(hasContext, viewEffectSource, screenName, onClose, modifier, content = content)

/** A screen of this host under a top bar titled [screenName], whose close runs [onClose] and whose end holds [actions]. */
@Composable
fun <H> ContextHost.ScreenWithTopBar(
    viewEffectSource: H,
    screenName: String,
    onClose: (() -> Unit)?,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) where H : ViewEffectSource = UsesViewEffects(this, viewEffectSource, screenName, onClose, rightSideIcon = actions, content = content)
