package app.ui.modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import modifiers.horizontalPadding as sidePadding

/** `modifiers.horizontalPadding`, under the package that the typography screen imports. */
fun Modifier.horizontalPadding(padding: Dp) = sidePadding(padding)

/** Padding above the content only. */
fun Modifier.topPadding(padding: Dp) = padding(top = padding)
