package colors

import androidx.compose.ui.graphics.Color

/** A colour that a dialog button is tinted with, or a menu option written in. */
class ColorSpec(val color: Color) {
    companion object {
        /** The text's own colour: a menu option written in it takes its screen's content colour. */
        val Default: Color = Color.Unspecified

        /** The packed colour (a [Color]'s value as a Long) [color] with its alpha set to [alpha]. */
        fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
