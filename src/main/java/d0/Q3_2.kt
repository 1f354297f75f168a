/*
 * Adapts Material's Surface to a caller that passes raw Long colours, nullable parameters and a
 * bit mask of parameters to take as defaults.
 */
package d0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Material's Surface in the form that the compiled composables call it: colours as Color's packed
 * value, explicit composer, changed and default flags (a set bit takes that parameter's default).
 */
object Q3_2 {
    /**
     * Bit 4 takes the theme's surface colour, bit 8 takes the content colour that matches the
     * background, and bit 32 takes zero elevation. For example, defaults of 36 uses the theme
     * surface at 0.dp and keeps the given content colour. A null modifier or shape falls back to
     * Modifier or RectangleShape.
     */
    fun a(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        border: BorderStroke?,
        elevation: Float,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The surface is wrapped in a composable lambda, so it runs under the caller's composer.
        val surface: @Composable () -> Unit = {
            val background = if (defaults and 4 != 0) MaterialTheme.colors.surface else Color(color.toULong())
            Surface(
                modifier ?: Modifier,
                shape ?: RectangleShape,
                background,
                if (defaults and 8 != 0) contentColorFor(background) else Color(contentColor.toULong()),
                border,
                if (defaults and 32 != 0) 0.dp else elevation.dp,
            ) {
                // The content is invoked as a Function2 of the current composer with flags of 0.
                @Suppress("UNCHECKED_CAST")
                (content as Function2<Composer, Int, Unit>)(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (surface as Function2<Composer, Int, Unit>)(composer, 0)
    }
}
