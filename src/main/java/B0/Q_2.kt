package B0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/** Compose's colour functions (ColorKt) under the name that the app's code calls them. */
object Q_2 {
    fun g(fraction: Float, start: Color, stop: Color): Color = lerp(start, stop, fraction)
}
