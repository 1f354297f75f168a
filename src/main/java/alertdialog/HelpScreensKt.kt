package alertdialog

import androidx.compose.runtime.Composer
import app.nav.core.ContextHost
import effects.ViewEffectSource
import ui.NotificationsFragmentContent

/**
 * HelpScreens.kt's [ScreenWithContent] in the form that the compiled screens call it on the file's
 * class (`HelpScreensKt`): the compiled frame that the notifications screen calls, [NotificationsFragmentContent].
 */
object CompiledHelpScreens {
    @Suppress("FunctionName")
    fun ScreenWithContent(hasContext: ContextHost, viewEffectSource: ViewEffectSource, content: Any, composer: Composer, changed: Int) =
        NotificationsFragmentContent(hasContext, viewEffectSource, content, composer, changed)
}

typealias HelpScreensKt = CompiledHelpScreens
