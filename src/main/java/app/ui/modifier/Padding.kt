/*
 * Pads one edge of a modifier, start or top; other edges stay zero.
 */
package app.ui.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Start follows layout direction, so right-to-left layouts pad the right edge.
 */
fun Modifier.paddingStart(start: Dp) = padding(start = start)

fun Modifier.paddingTop(top: Dp) = padding(top = top)
