package alertdialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.nav.core.ContextHost
import effects.ViewEffectSource

/**
 * [UsesViewEffects] in the form that the add-tools sheet calls it: its screen ([dialogProperties]), view model,
 * [title] and colour, with [levelLeft] and [levelRight] beside the title; the sheet closes from its own button.
 */
@Composable
fun <H> UsesViewEffects(
    dialogProperties: ContextHost,
    vm: H,
    title: String,
    backgroundColor: Color,
    levelLeft: @Composable () -> Unit,
    levelRight: @Composable RowScope.() -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) where H : ViewEffectSource = UsesViewEffects(
    hasContext = dialogProperties,
    viewEffectSource = vm,
    screenName = title,
    onClose = null,
    containerColor = backgroundColor,
    leftSideIcon = levelLeft,
    rightSideIcon = levelRight,
    content = content,
)
