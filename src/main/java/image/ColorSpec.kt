package image

import androidx.compose.ui.graphics.Color

/** An image drawn as a plain shape of [color]. */
data class ColorSpec(val color: Color)
