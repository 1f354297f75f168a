package A6

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The padding modifiers under the names that the compiled composables call them. */
object b_2 {
    /** The same padding left and right (its compiled callers name the value `horizontalPadding`). */
    fun p(modifier: Modifier, horizontal: Dp): Modifier = modifier.padding(horizontal = horizontal)

    /** The same, the padding in dp as a float (Dp's compiled form). */
    fun p(modifier: Modifier, horizontal: Float): Modifier = p(modifier, horizontal.dp)
}
