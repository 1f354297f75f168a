package alertdialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.nav.core.ContextHost
import effects.ViewEffectSource

/**
 * The screen under a top bar titled [title] in the form that the item barcode scan calls: the bar's button runs
 * [onRepeatClick], and [fragment] runs the navigation effects of [mvi].
 */
@Composable
fun MaterialScaffold(
    fragment: ContextHost,
    mvi: ViewEffectSource,
    title: String,
    onRepeatClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) = ScreenWithOptions(fragment, mvi, title, onRepeatClick, content)
