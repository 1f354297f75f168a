package app.ui.placeholders

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** A plain placeholder image: one solid grey square, for art that the app does not hold. */
fun createPlaceholder(): Painter = ColorPainter(Color.Gray)
