package app.ui.screens

import androidx.compose.runtime.Composable
import app.nav.core.ContextHost
import effects.ViewEffectSource

/** [alertdialog.ScreenWithContent], under the name that the transfer summary imports. */
@Composable
fun <H> ScreenWithContent(hasContext: ContextHost, viewEffectSource: H, content: @Composable () -> Unit) where H : ViewEffectSource =
    alertdialog.ScreenWithContent(hasContext, viewEffectSource) { content() }
