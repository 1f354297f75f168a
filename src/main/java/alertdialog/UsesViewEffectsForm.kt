package alertdialog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.nav.core.ContextHost
import effects.ViewEffectSource

/**
 * [UsesViewEffects] in the form that the single item form calls it: its screen ([screenResults]), view model and
 * [title], with [saveIcon] beside the title; the close and the device's back both run [onBackHandler].
 */
@Composable
fun <H> UsesViewEffects(
    screenResults: ContextHost,
    viewModel: H,
    title: String,
    onBackHandler: () -> Unit,
    saveIcon: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) where H : ViewEffectSource {
    BackHandler(onBack = onBackHandler)
    UsesViewEffects(
        hasContext = screenResults,
        viewEffectSource = viewModel,
        screenName = title,
        onClose = onBackHandler,
        rightSideIcon = { saveIcon() },
        content = content,
    )
}
