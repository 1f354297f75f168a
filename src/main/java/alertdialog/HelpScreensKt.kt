package alertdialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.nav.core.ContextHost
import effects.ViewEffectSource

/**
 * HelpScreens.kt's [ScreenWithContent] in the form that the first commit's compiled screens call it (the file's
 * class, with the content a compiled lambda of the padding, an explicit composer and flags). HelpScreens.kt's own
 * class is named HelpScreens, so that this one can have the name that its callers give.
 */
object HelpScreensKt {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ScreenWithContent(hasContext: ContextHost, viewEffectSource: ViewEffectSource, content: Any, composer: Composer, changed: Int) {
        val screen: @Composable () -> Unit = {
            ScreenWithContent(hasContext, viewEffectSource) { padding ->
                (content as Function3<PaddingValues, Composer, Int, Unit>)(padding, currentComposer, 0)
            }
        }
        (screen as Function2<Composer, Int, Unit>)(composer, 0)
    }
}
