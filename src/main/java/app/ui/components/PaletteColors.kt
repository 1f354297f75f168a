package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The palette's first colours ([ColorPalette]) under the names that the education and recalibration screens import. */
val paletteColor1: Color = ColorPalette.paletteColor1

val paletteColor2: Color = ColorPalette.paletteColor2

val paletteColor3: Color = ColorPalette.paletteColor3

/** The gutter between a screen's items for its width ([ResponsiveDimens.responsiveGutter]). */
@Composable
fun responsiveGutter(): Dp = ResponsiveDimens.responsiveGutter().dp
