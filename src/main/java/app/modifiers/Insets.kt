package app.modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Space above a screen's content. */
fun Modifier.contentInset(top: Dp) = padding(top = top)

/** Space on both sides of a screen's content. */
fun Modifier.sideInset(side: Dp) = padding(horizontal = side)
