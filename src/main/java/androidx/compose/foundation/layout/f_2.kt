package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose's height modifier (SizeKt.height) as the first commit's compiled composables call it, the height in dp as a float. */
object f_2 {
    fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}
