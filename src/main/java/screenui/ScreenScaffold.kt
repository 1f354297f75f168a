package screenui

import alertdialog.CompiledHelpScreens
import androidx.compose.runtime.Composer
import app.nav.core.ContextHost
import effects.ViewEffectSource

/** A screen's frame (its content, with the view model's effects run on [host]) in the form that the compiled screens call it. */
@Suppress("FunctionName")
fun ScreenScaffold(host: ContextHost, viewEffectSource: ViewEffectSource, content: Any, composer: Composer, changed: Int) =
    CompiledHelpScreens.ScreenWithContent(host, viewEffectSource, content, composer, changed)
