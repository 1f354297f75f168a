package screen

import androidx.compose.runtime.Composable
import app.nav.core.ContextHost
import effects.ViewEffectSource

/** A screen that draws its own [content] and runs the view effects of [viewEffectSource] on [hasContext]. */
@Composable
fun ScreenWithContent(hasContext: ContextHost, viewEffectSource: ViewEffectSource, content: @Composable () -> Unit) =
    alertdialog.ScreenWithTopBar(viewEffectSource = viewEffectSource, hasContext = hasContext, topBar = {}) { content() }
