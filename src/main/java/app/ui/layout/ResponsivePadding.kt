package app.ui.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Pads the content by the screen's gutter on every side. */
fun Modifier.responsivePadding(gutter: Dp): Modifier = padding(gutter)
