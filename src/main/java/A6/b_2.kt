package A6

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Compose's padding modifiers under the names that the first commit's compiled composables call them. */
object b_2 {
    /** The same padding on every side. */
    fun p(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    /** The same, the padding in dp as a float (Dp's compiled form). */
    fun p(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}
