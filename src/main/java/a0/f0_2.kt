/*
 * Measures one fixed text, with its style, density and font resolver, under the constraints and
 * layout direction that each call to [a] brings, and answers the TextLayoutResult that Compose's
 * TextMeasurer gives.
 */
package a0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Lays out a text on its own, outside composition, as Compose's text delegate does; it measures through TextMeasurer. */
class f0_2(
    private val text: AnnotatedString,
    private val style: TextStyle,
    private val density: Density,
    private val fontFamilyResolver: FontFamily.Resolver,
) {
    /**
     * Each call makes a new TextMeasurer with a cache size of 0, which keeps no earlier layout, so
     * the text is measured again every time.
     */
    fun a(constraints: Constraints, prevResult: TextLayoutResult?, layoutDirection: LayoutDirection): TextLayoutResult =
        TextMeasurer(fontFamilyResolver, density, layoutDirection, 0)
            .measure(text, style, constraints = constraints, layoutDirection = layoutDirection, density = density, fontFamilyResolver = fontFamilyResolver)
}
