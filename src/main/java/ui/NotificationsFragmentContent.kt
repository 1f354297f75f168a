package ui

import alertdialog.ScreenWithContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.nav.core.ContextHost
import effects.ViewEffectSource

/**
 * The notifications screen's frame, as its compiled fragment calls it with its composer: [alertdialog.ScreenWithContent]
 * over the fragment and its view model, with [content] (a compiled lambda of the scaffold's padding, called in its compiled form) inside.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName")
fun <H : ViewEffectSource> NotificationsFragmentContent(fragment: ContextHost, viewModel: H, content: Any, composer: Composer, changed: Int) {
    val screen: @Composable () -> Unit = {
        ScreenWithContent(fragment, viewModel) { padding: PaddingValues ->
            (content as ComposableLambda).invoke(padding, currentComposer, 0)
        }
    }
    (screen as Function2<Composer, Int, Unit>)(composer, 0)
}
