package colors

import androidx.compose.ui.graphics.Color

/** A colour that a dialog button is tinted with. */
class ColorSpec(val color: Color)
