package B0

import androidx.compose.ui.graphics.Color

/** Compose's named colours (Color.Companion) under the name that the app's code reads them. */
object h0_2 {
    val b: Color = Color.DarkGray
    val e: Color = Color.White
    val g: Color = Color.Green

    // Compose's Color.copy(alpha = ...): the colour with its alpha replaced.
    fun b(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
}
