package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.modifier.paddingTop
import modifiers.horizontalPadding as sidePadding

/** `modifiers.horizontalPadding`, under the package that the typography screen imports. */
fun Modifier.horizontalPadding(padding: Dp) = sidePadding(padding)

/** `app.ui.modifier.paddingTop`, under the same package. */
fun Modifier.topPadding(padding: Dp) = paddingTop(padding)
