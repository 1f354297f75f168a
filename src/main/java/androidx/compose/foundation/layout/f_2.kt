package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose's padding on every side (PaddingKt.padding) as the compiled composables call it, in dp as a float. */
object f_2 {
    fun f(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** The same, with the padding in whole dp. */
    fun f(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)
}
