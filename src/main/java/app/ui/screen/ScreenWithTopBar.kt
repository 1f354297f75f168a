package app.ui.screen

import alertdialog.ScreenWithContent
import androidx.compose.runtime.Composable
import app.nav.core.ContextHost
import effects.ViewEffectSource

/** A screen that draws its own top bar in [content], over the effects of [viewEffectSource] (its dialogs, its navigation). */
@Composable
fun <H : ViewEffectSource> ScreenWithTopBar(hasContext: ContextHost, viewEffectSource: H, content: @Composable () -> Unit) =
    ScreenWithContent(hasContext, viewEffectSource) { content() }
